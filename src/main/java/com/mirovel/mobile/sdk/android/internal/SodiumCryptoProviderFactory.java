/*
 * Dagger factory with one shared instance, created lazily through its holder class. Each get call
 * builds a new SodiumCryptoProvider, and each provider has its own native wrapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SodiumCryptoProviderFactory implements Factory<SodiumCryptoProvider> {
  public static SodiumCryptoProviderFactory create() {
    return SodiumCryptoProviderFactory.SingletonHolder.INSTANCE;
  }

  @Override
  public SodiumCryptoProvider get() {
    return new SodiumCryptoProvider();
  }

  static final class SingletonHolder {
    private static final SodiumCryptoProviderFactory INSTANCE = new SodiumCryptoProviderFactory();
  }
}
