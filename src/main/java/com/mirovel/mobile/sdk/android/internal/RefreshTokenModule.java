/*
 * Dagger module that binds two UserKeyStore instances, told apart by Named qualifiers. Both are
 * built from the same ProfileStorageRepository and SecuritySettingsStorage, each with its own name
 * string.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public final class RefreshTokenModule {

  /**
   * Singleton scopes each store to its component, so every injection of the same qualifier
   * receives one shared instance.
   */
  @Singleton
  @Provides
  @Named("refreshToken")
  final UserKeyStore provideRefreshToken(ProfileStorageRepository profileStorageRepository, SecuritySettingsStorage securitySettingsStorage) {
    // The name string given to the store is the same text as its qualifier.
    return new UserKeyStore("refreshToken", profileStorageRepository, securitySettingsStorage);
  }

  @Singleton
  @Provides
  @Named("fingerprintRefreshToken")
  final UserKeyStore provideFingerprintRefreshToken(ProfileStorageRepository profileStorageRepository, SecuritySettingsStorage securitySettingsStorage) {
    return new UserKeyStore("fingerprintRefreshToken", profileStorageRepository, securitySettingsStorage);
  }
}
