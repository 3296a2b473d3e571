// Stand-in for SQLCipher (net.sqlcipher.database; its natives are Android-only, so it is not served
// here), handing on to Android's SQLite. The password is not applied: the database is not encrypted.
package net.sqlcipher.database;

/** Called by SQLiteDatabase.openOrCreateDatabase just before and just after the key would be set. */
public interface SQLiteDatabaseHook {

    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
