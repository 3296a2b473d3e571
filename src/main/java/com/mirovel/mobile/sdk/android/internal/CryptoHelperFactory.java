/*
 * Dagger factory that builds a new EcdsaKeyManager from a KeyStoreAccessor, an EcCodec and a
 * Base64Codec each time get() is called. The providers are read at that point, not at creation.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CryptoHelperFactory implements Factory {
  private final Provider<KeyStoreAccessor> keyStoreAccessor;
  private final Provider<EcCodec> ecCodec;
  private final Provider<Base64Codec> base64Codec;

  /**
   * The parameters map by position: provider to keyStoreAccessor, provider1 to ecCodec and
   * provider2 to base64Codec.
   */
  private CryptoHelperFactory(Provider<KeyStoreAccessor> provider, Provider<EcCodec> provider1, Provider<Base64Codec> provider2) {
    this.keyStoreAccessor = provider;
    this.ecCodec = provider1;
    this.base64Codec = provider2;
  }

  public static CryptoHelperFactory create(Provider<KeyStoreAccessor> provider, Provider<EcCodec> provider1, Provider<Base64Codec> provider2) {
    return new CryptoHelperFactory(provider, provider1, provider2);
  }

  @Override
  public final Object get() {
    KeyStoreAccessor keyStoreAccessor = this.keyStoreAccessor.get();
    EcCodec ecCodec = this.ecCodec.get();
    Base64Codec base64Codec = this.base64Codec.get();
    return new EcdsaKeyManager(keyStoreAccessor, ecCodec, base64Codec);
  }
}
