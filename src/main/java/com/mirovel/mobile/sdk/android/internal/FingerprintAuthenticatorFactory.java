/*
 * A Dagger factory that produces FingerprintTokenManager instances from a UserKeyStore provider
 * and a FingerprintHelper provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthenticatorFactory implements Factory<FingerprintTokenManager> {
  private final Provider<UserKeyStore> userKeyStoreProvider;

  private final Provider<FingerprintHelper> tokenStorageProvider;

  private FingerprintAuthenticatorFactory(Provider<UserKeyStore> userKeyStoreProvider,
      Provider<FingerprintHelper> tokenStorageProvider) {
    this.userKeyStoreProvider = userKeyStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  /**
   * The public creator, needed because the constructor is private; it only captures the two
   * providers.
   */
  public static FingerprintAuthenticatorFactory create(Provider<UserKeyStore> userKeyStoreProvider,
      Provider<FingerprintHelper> tokenStorageProvider) {
    return new FingerprintAuthenticatorFactory(userKeyStoreProvider, tokenStorageProvider);
  }

  @Override
  public FingerprintTokenManager get() {
    // Each call builds a new FingerprintTokenManager and queries both providers again, the key
    // store first and the helper second.
    return new FingerprintTokenManager(userKeyStoreProvider.get(), tokenStorageProvider.get());
  }
}
