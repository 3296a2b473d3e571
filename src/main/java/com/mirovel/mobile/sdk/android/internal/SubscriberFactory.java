package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new FingerprintTokenManager from the current UserKeyStore and TokenStorage
 * providers. Nothing is cached.
 */
public final class SubscriberFactory implements Factory<FingerprintTokenManager> {
  private final Provider<UserKeyStore> userKeyStoreProvider;

  private final Provider<FingerprintKeyStore> tokenStorageProvider;

  private SubscriberFactory(Provider<UserKeyStore> userKeyStoreProvider,
      Provider<FingerprintKeyStore> tokenStorageProvider) {
    this.userKeyStoreProvider = userKeyStoreProvider;
    this.tokenStorageProvider = tokenStorageProvider;
  }

  public static SubscriberFactory create(Provider<UserKeyStore> userKeyStoreProvider,
      Provider<FingerprintKeyStore> tokenStorageProvider) {
    return new SubscriberFactory(userKeyStoreProvider, tokenStorageProvider);
  }

  @Override
  public FingerprintTokenManager get() {
    return new FingerprintTokenManager(userKeyStoreProvider.get(), tokenStorageProvider.get());
  }
}
