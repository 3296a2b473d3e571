/*
 * Singleton SQLCipher implementation. loadLibs loads the native libraries, which must happen
 * before any database is opened, and openDatabase opens or creates the file with the given key and
 * no cursor factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;

@Singleton
public final class SqlCipherDatabaseOpener implements SqlCipherBridge {
  @Inject
  public SqlCipherDatabaseOpener() {}
  
  public final void loadLibs(Context paramContext) {
    SQLiteDatabase.loadLibs(paramContext);
  }
  
  public final SQLiteDatabase openDatabase(File paramFile, String paramString) {
    return SQLiteDatabase.openOrCreateDatabase(paramFile, paramString, null, new DatabaseHook());
  }
  
  static final class DatabaseHook implements SQLiteDatabaseHook {
    public DatabaseHook() {}
    
    public final void postKey(SQLiteDatabase param1SQLiteDatabase) {
      // Running cipher_migrate after the key is applied lets SQLCipher upgrade a database file
      // written in an older SQLCipher format.
      if (param1SQLiteDatabase != null)
        param1SQLiteDatabase.rawExecSQL("PRAGMA cipher_migrate"); 
    }
    
    public final void preKey(SQLiteDatabase param1SQLiteDatabase) {}
  }
}
