/*
 * Interface over SQLCipher for loading its native libraries and opening an encrypted database file
 * with a key string.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public interface SqlCipherBridge {
  void loadLibs(Context paramContext);
  
  SQLiteDatabase openDatabase(File paramFile, String paramString);
}
