/*
 * Opens named Android SharedPreferences as EncryptedPreferenceStore instances. A file found in
 * plain text is migrated to encrypted form synchronously before it is returned, so callers get a
 * store that has finished migrating.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class SharedPreferencesProvider {
   private final Context context;
   private final InternalDataCipher secureStorage;
   private final JsonSerializer storageEncryptor;

   @Inject
   public SharedPreferencesProvider(Context context, InternalDataCipher cipher, JsonSerializer encryptor, EmptyInjectable errorMapper) {
      this.context = context;
      this.secureStorage = cipher;
      this.storageEncryptor = encryptor;
   }

   public final SharedPreferences openPreferences(String scope) {
      // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
      SharedPreferences plainPreferences = this.context.getSharedPreferences(scope, 0);
      EncryptedPreferenceStore preferences = new EncryptedPreferenceStore(plainPreferences, this.secureStorage, this.storageEncryptor);
      if(preferences.isPlainText()) {
         StorageErrorRecovery recovery = new StorageErrorRecovery(this);
         // blockingAwait makes the caller's thread wait for the migration. If it fails,
         // StorageErrorRecovery replaces the error with a DataStorageAccessError, which
         // blockingAwait then throws out of openPreferences.
         preferences.migrateToEncrypted().onErrorResumeNext(recovery).blockingAwait();
      }

      return preferences;
   }
}
