/*
 * Dagger factory that takes a ProfileStorageRepository and a SecuritySettingsStorage from its
 * providers. It passes them to RefreshTokenModule.provideRefreshToken, the method that builds the
 * store named refreshToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FingerprintRefreshTokenFactory implements Factory<UserKeyStore> {

  private final RefreshTokenModule module;
  private final Provider<ProfileStorageRepository> tokenStorageProvider;
  private final Provider<SecuritySettingsStorage> clientProvider;

  private FingerprintRefreshTokenFactory(RefreshTokenModule module, Provider<ProfileStorageRepository> tokenStorageProvider,
      Provider<SecuritySettingsStorage> clientProvider) {
    this.module = module;
    this.tokenStorageProvider = tokenStorageProvider;
    this.clientProvider = clientProvider;
  }

  public static FingerprintRefreshTokenFactory create(RefreshTokenModule module, Provider<ProfileStorageRepository> tokenStorageProvider,
      Provider<SecuritySettingsStorage> clientProvider) {
    return new FingerprintRefreshTokenFactory(module, tokenStorageProvider, clientProvider);
  }

  @Override
  public UserKeyStore get() {
    // Calling the module method directly constructs a new UserKeyStore each time, so any Singleton
    // scoping must come from how Dagger wraps this factory. checkNotNullFromProvides rejects a
    // null result.
    return Preconditions.checkNotNullFromProvides(module.provideRefreshToken(tokenStorageProvider.get(), clientProvider.get()));
  }
}
