/*
 * Dagger module that binds the SDK's storage types and includes ClientModule's bindings in the
 * same graph. Four unscoped providers build stores from a ContentResolver and a StorageUris, so
 * each injection gets a new instance. The other providers are singletons. Five named
 * PreferenceStorage bindings each wrap the SharedPreferences file opened under the same name as
 * their qualifier. The last singleton is a ProfileRemover2 built from the profile repository and
 * the refresh token manager.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@Module(
    includes = {ClientModule.class}
)
public final class StorageModule {

  @Provides
  final ProfileStore provideDeviceStorage(ContentResolver contentResolver, StorageUris storageUris) {
    return new UserKeysContentStore(contentResolver, storageUris);
  }

  @Provides
  final UserProfileRepository2 provideDbStorage(ContentResolver contentResolver, StorageUris storageUris) {
    return new ContentProviderProfileRepository(contentResolver, storageUris);
  }

  // ContentStorageFactory calls this method directly and rejects a null result.
  @Provides
  final AuthenticatorRepository  provideContentStorage(ContentResolver contentResolver, StorageUris storageUris) {
    return new AuthenticatorDbStorage(contentResolver, storageUris);
  }

  @Provides
  final UserDataStore2 provideSettingsStorage(ContentResolver contentResolver, StorageUris storageUris) {
    return new AuthenticatorDatabase(contentResolver, storageUris);
  }

  // The qualifier keeps this binding apart from the other PreferenceStorage bindings, and
  // injection points must use the same name to receive it. The same string picks the preferences
  // file, so changing one without the other points the store at a different file.
  @Provides
  @Singleton
  @Named("mirovelClientCredentials")
  final PreferenceStorage provideClientCredentials(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelClientCredentials");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }

  @Provides
  @Singleton
  @Named("mirovelClientStorage")
  final PreferenceStorage provideClientStorage(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelClientStorage");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }

  @Provides
  @Singleton
  final ProfileRemover2 provideClientStore(UserProfileRepository2 userProfileRepository, RefreshTokenManager refreshTokenManager) {
    return new ProfileRemover2(userProfileRepository, refreshTokenManager);
  }

  @Provides
  @Singleton
  @Named("mirovelProfiles")
  final PreferenceStorage provideProfiles(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelProfiles");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }

  @Provides
  @Singleton
  @Named("mirovelPayloadEncryption")
  final PreferenceStorage providePayloadEncryption(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelPayloadEncryption");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }

  @Provides
  @Singleton
  @Named("mirovelSdkVersionName")
  final PreferenceStorage provideSdkVersionName(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelSdkVersionName");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }

  // Like the other named stores, this one is a singleton, so every reader of this name shares one
  // PreferenceStorage over the same file.
  @Provides
  @Singleton
  @Named("mirovelDbSalt")
  final PreferenceStorage provideDbSalt(SharedPreferencesProvider sharedPreferencesProvider, JsonSerializer jsonParser) {
    SharedPreferences sharedPreferences = sharedPreferencesProvider.openPreferences("mirovelDbSalt");
    return new PreferenceStorage(sharedPreferences, jsonParser);
  }
}
