/*
 * Dagger factory whose get takes a ProfileStorageRepository and a SecuritySettingsStorage from its
 * providers. It passes them to RefreshTokenModule.provideFingerprintRefreshToken, so the
 * UserKeyStore it yields is the one built with the name fingerprintRefreshToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefreshTokenFactory implements Factory<UserKeyStore> {

  private final RefreshTokenModule module;
  private final Provider<ProfileStorageRepository> tokenStorageProvider;
  private final Provider<SecuritySettingsStorage> clientProvider;

  private RefreshTokenFactory(RefreshTokenModule module, Provider<ProfileStorageRepository> tokenStorageProvider, Provider<SecuritySettingsStorage> clientProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.clientProvider = clientProvider;
  }

  public static RefreshTokenFactory create(RefreshTokenModule module, Provider<ProfileStorageRepository> tokenStorageProvider,
      Provider<SecuritySettingsStorage> clientProvider) {
    return new RefreshTokenFactory(module, tokenStorageProvider, clientProvider);
  }

  @Override
  public UserKeyStore get() {
    // The module method builds a new UserKeyStore on every call, so this call creates a new store
    // each time; checkNotNullFromProvides rejects a null return.
    return Preconditions
        .checkNotNullFromProvides(module.provideFingerprintRefreshToken(tokenStorageProvider.get(), clientProvider.get()));
  }
}
