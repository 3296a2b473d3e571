package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import com.mirovel.mobile.sdk.android.internal.storage.db.ContentProviderInitializer;
import com.mirovel.mobile.sdk.android.internal.storage.db.DatabaseHelper;
import com.mirovel.mobile.sdk.android.internal.storage.db.StorageException;

import io.reactivex.rxjava3.core.Completable;

import java.io.File;

import javax.inject.Inject;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Readies the encrypted database when the client starts: derives the database key, opens the
 * SQLCipher file with it (creating it, or upgrading an older cipher format) and hands the key to
 * the content provider. If that fails the database file is deleted and the failure surfaces as a
 * StorageException.
 */
public final class ConfigLoader {

  private final KeyCipher keyCipher;
  private final Context context;
  private final SqlCipherBridge sqlCipherBridge;
  private final ContentProviderInitializer contentProviderInitializer;
  private final UserProfileRepository2 userProfileRepository;

  @Inject
  public ConfigLoader(final KeyCipher keyCipher, final Context context,
      final SqlCipherBridge sqlCipherBridge,
      final ContentProviderInitializer contentProviderInitializer,
      final UserProfileRepository2 userProfileRepository) {
    this.keyCipher = keyCipher;
    this.context = context;
    this.sqlCipherBridge = sqlCipherBridge;
    this.contentProviderInitializer = contentProviderInitializer;
    this.userProfileRepository = userProfileRepository;
  }

  public final Completable loadConfig() {
    return keyCipher.deriveKey()
        .map(new StringMapper2(this))
        .ignoreElement()
        .onErrorResumeNext(new ErrorToCompletableFunction(this, DatabaseHelper.getDatabaseFileName()));
  }

  /**
   * Opens the database with the derived key, which fails when the key does not decrypt it, and
   * then gives the key to the content provider.
   */
  static Object handleConfigString(final ConfigLoader loader, final String databaseKey) {
    loader.sqlCipherBridge.loadLibs(loader.context);
    final File file = loader.context.getDatabasePath(DatabaseHelper.getDatabaseFileName());
    final File folder = file.getParentFile();
    if (folder != null) {
      folder.mkdirs();
    }
    final SQLiteDatabase database = loader.sqlCipherBridge.openDatabase(file, databaseKey);
    database.close();
    loader.contentProviderInitializer.initializeProvider(databaseKey);
    return databaseKey;
  }

  final void rethrowError(final String databaseName, final Throwable error) throws StorageException {
    removeByName(databaseName);
    throw new StorageException(error);
  }

  final void removeByName(final String databaseName) {
    context.deleteDatabase(databaseName);
  }
}
