/*
 * Dagger factory that builds a new SignedPairProvider on each get call from a Base64Codec and an
 * EcdsaKeyManager, both taken from their providers at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageNetworkFactory implements Factory<SignedPairProvider> {
  private final Provider<Base64Codec> storageProvider;
  private final Provider<EcdsaKeyManager> networkProvider;

  private StorageNetworkFactory(Provider<Base64Codec> storageProvider,
      Provider<EcdsaKeyManager> networkProvider) {
    this.storageProvider = storageProvider;
    this.networkProvider = networkProvider;
  }

  @Override
  public final SignedPairProvider get() {
    // The codec goes first and the key manager second, matching SignedPairProvider's constructor.
    return new SignedPairProvider(storageProvider.get(), networkProvider.get());
  }

  public static StorageNetworkFactory create(Provider<Base64Codec> storageProvider,
      Provider<EcdsaKeyManager> networkProvider) {
    return new StorageNetworkFactory(storageProvider, networkProvider);
  }
}
