/*
 * Creates and opens the encrypted schema: a profile table, an authenticator table, a join table
 * linking the two with a preferred flag, and a per-profile PGP key table. Foreign-key enforcement
 * is switched on both at creation and at every open. The single upgrade path adds the key table to
 * databases still at version 1.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * Opens the SQLCipher database file "mirovel.db" at schema version 2.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {

  private static final String SQL_CREATE_TABLE_USER_PROFILE =
      "CREATE TABLE user_profile"
      + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + " profile_id TEXT UNIQUE NOT NULL"
      + ");";

  private static final String SQL_CREATE_TABLE_AUTHENTICATOR =
      "CREATE TABLE authenticator"
      + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
      + " authenticator_id TEXT UNIQUE NOT NULL,"
      + " name TEXT NOT NULL,"
      + " type INTEGER DEFAULT 0,"
      + " enabled_flag INTEGER DEFAULT 0"
      + ");";

  /**
   * The composite primary key allows each profile and authenticator pair only once; deleting
   * either parent row removes its links while foreign keys are on.
   */
  private static final String SQL_CREATE_TABLE_USER_PROFILE_AUTH =
      "CREATE TABLE user_profile_authenticator"
      + " (profile_id INTEGER NOT NULL"
      + " REFERENCES user_profile(profile_id) ON DELETE CASCADE,"
      + " authenticator_id INTEGER NOT NULL"
      + " REFERENCES authenticator(authenticator_id) ON DELETE CASCADE,"
      + " is_preferred INTEGER DEFAULT 0,"
      + " PRIMARY KEY (profile_id, authenticator_id)"
      + ");";

  /**
   * profile_id is also the primary key, so a profile holds at most one key row.
   */
  private static final String SQL_CREATE_TABLE_USER_PROFILE_PGP_KEY =
      "CREATE TABLE user_profile_pgp_key"
      + " (profile_id TEXT NOT NULL REFERENCES user_profile"
      + "(profile_id) ON DELETE CASCADE,"
      + " server_public_key BLOB NOT NULL,"
      + " user_public_key BLOB NOT NULL,"
      + " user_private_key BLOB NOT NULL,"
      + " password_version INTEGER DEFAULT 0,"
      + " is_push_auth_enrolled INTEGER DEFAULT 0,"
      + " PRIMARY KEY (profile_id)"
      + ");";


  /**
   * SqlCipher doesn't support cascade-delete without this pragma.
   */
  private static final String PRAGMA_FOREIGN_KEYS = "PRAGMA foreign_keys=ON;";
  private static final String DATABASE_NAME = "mirovel.db";
  private static final int DATABASE_VERSION = 2;

  DatabaseHelper(final Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  public static String getDatabaseFileName() {
    return DATABASE_NAME;
  }

  @Override
  public final void onCreate(final SQLiteDatabase db) {
    // SQLite's foreign_keys setting belongs to the connection and is not stored in the file, which
    // is why onOpen runs it again.
    db.execSQL(PRAGMA_FOREIGN_KEYS);

    // Referenced tables are created before the tables that point at them.
    db.execSQL(SQL_CREATE_TABLE_USER_PROFILE);
    db.execSQL(SQL_CREATE_TABLE_AUTHENTICATOR);
    db.execSQL(SQL_CREATE_TABLE_USER_PROFILE_AUTH);
    db.execSQL(SQL_CREATE_TABLE_USER_PROFILE_PGP_KEY);
  }

  @Override
  public void onOpen(final SQLiteDatabase db) {
    super.onOpen(db);
    db.execSQL(PRAGMA_FOREIGN_KEYS);
  }

  @Override
  public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
    // Example: a version 1 file opened at version 2 arrives with oldVersion 1 and gains only the
    // key table; any other starting version changes nothing.
    if (oldVersion == 1) {
      // create new table for pgp keys that is added in version 2 of database
      db.execSQL(SQL_CREATE_TABLE_USER_PROFILE_PGP_KEY);
    }
  }
}
