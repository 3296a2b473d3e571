package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * A simple content provider implementation that makes it easier to interact with the Mirovel SDK
 * database across processes.
 */
public class MirovelContentProvider extends ContentProvider {

  /**
   * Static so that values set by initialize are seen by the instance Android creates. Call
   * initialize before the first query or write, because uriHelper is null until then.
   */
  private static String authority = "";
  private static String databaseEncryptionKey = "";
  private static StorageUris uriHelper;
  private DatabaseHelper databaseHelper;


  /**
   * Stores the authority, the SQLCipher passphrase (kept in databaseEncryptionKey and passed to
   * getReadableDatabase/getWritableDatabase) and the URI-to-table mapper. A later call replaces
   * these values for every instance.
   */
  public static void initialize(final String authority, final String databaseEncryptionKey, final StorageUris uriHelper) {
    MirovelContentProvider.authority = authority;
    MirovelContentProvider.databaseEncryptionKey = databaseEncryptionKey;
    MirovelContentProvider.uriHelper = uriHelper;
  }

  public static String getAuthority() {
    return authority;
  }

  @Override
  public boolean onCreate() {
    // Building the helper does not open the database. It opens on the first query or write, using
    // the passphrase current at that time.
    databaseHelper = new DatabaseHelper(getContext());
    return true;
  }

  @Override
  public Cursor query(final Uri uri, final String[] projection, final String where, final String[] whereArgs, final String sortOrder) {
    // A URI that maps to no table throws UnsupportedOperationException here, before the database
    // is touched.
    final String table = uriHelper.getTableName(uri);

    final Cursor cursor = databaseHelper
        .getReadableDatabase(databaseEncryptionKey)
        .query(table, projection, where, whereArgs, null, null, sortOrder);
    // Setting a notification URI allows the provider to receive notifications and push them to the any content observers
    // that are registered with this URI.
    final Context context = getContext();
    cursor.setNotificationUri(context == null ? null : context.getContentResolver(), uri);

    return cursor;
  }

  @Override
  public String getType(final Uri uri) {
    return uriHelper.getType(uri);
  }

  @Override
  public Uri insert(final Uri uri, final ContentValues contentValues) {
    final String table = uriHelper.getTableName(uri);

    final long rowId = databaseHelper
        .getWritableDatabase(databaseEncryptionKey)
        .insert(table, null, contentValues);

    // SQLiteDatabase.insert returns -1 on failure, so only a positive row id counts as success.
    if (rowId > 0) {
      // Insert successful, so return a URI pointing to the new table row
      final Uri insertUri = ContentUris.withAppendedId(uri, rowId);

      final Context context = getContext();
      final ContentResolver resolver = context == null ? null : context.getContentResolver();
      // Observers are notified on the table URI, not on the returned row URI.
      if (resolver != null) { resolver.notifyChange(uri, null); }

      return insertUri;
    } else {
      // Insert failed, so don't let this happen silently
      throw new SQLException("Failed to insert a row into " + uri);
    }
  }

  @Override
  public int bulkInsert(final Uri uri, final ContentValues[] contentValues) {
    final String table = uriHelper.getTableName(uri);
    final SQLiteDatabase db = databaseHelper.getWritableDatabase(databaseEncryptionKey);
    int insertedCount = 0;
    // The whole batch runs in one transaction, so rows are not committed one by one. An exception
    // from any row rolls all of them back.
    db.beginTransaction(); //mark the start of a SQLite transaction.
    try {
      for (final ContentValues cv : contentValues) {
        // With CONFLICT_REPLACE, a row that clashes on a UNIQUE or primary key replaces the stored
        // row instead of failing. A non-positive id skips that row without stopping the batch.
        final long rowId = db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId <= 0) {
          continue;
        }
        insertedCount++;
      }
      db.setTransactionSuccessful(); //marks the current transaction as successful.
    } finally {
      db.endTransaction(); //Ends a transaction.
    }

    final Context context = getContext();
    final ContentResolver resolver = context == null ? null : context.getContentResolver();
    // Observers are notified even when insertedCount is 0, unlike delete and update.
    if (resolver != null) { resolver.notifyChange(uri, null); }
    return insertedCount;
  }

  @Override
  public int delete(final Uri uri, final String where, final String[] whereArgs) {
    final String table = uriHelper.getTableName(uri);

    final int rowsAffected = databaseHelper
        .getWritableDatabase(databaseEncryptionKey)
        .delete(table, where, whereArgs);

    // When no rows changed, observers are not told to requery.
    if (rowsAffected > 0) {
      // Delete successful, so alert any listeners that the table backing this URI has changed
      final Context context = getContext();
      final ContentResolver resolver = context == null ? null : context.getContentResolver();
      if (resolver != null) { resolver.notifyChange(uri, null); }
    }

    return rowsAffected;
  }

  @Override
  public int update(final Uri uri, final ContentValues contentValues, final String where, final String[] whereArgs) {
    final String table = uriHelper.getTableName(uri);

    final int rowsAffected = databaseHelper
        .getWritableDatabase(databaseEncryptionKey)
        .update(table, contentValues, where, whereArgs);


    if (rowsAffected > 0) {
      // Update successful, so alert any listeners that the table backing this URI has changed
      final Context context = getContext();
      final ContentResolver resolver = context == null ? null : context.getContentResolver();
      if (resolver != null) { resolver.notifyChange(uri, null); }
    }

    return rowsAffected;
  }

  @Override
  public void shutdown() {
    // Release the reference to the underlying database
    databaseHelper.close();
  }
}
