package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PgpKeyManagerFactory implements Factory {

  /**
   * Each call asks all five providers again and has the module build a new signer. A null result
   * throws instead of being injected. Arguments go by position, so the order must match
   * createSignature.
   */
  @Override
  public final Object get() {
    return Preconditions.checkNotNullFromProvides(
        this.module.createSignature(this.repoProvider.get(), this.storeProvider.get(),
            this.cacheProvider.get(), this.clientProvider.get(), this.pinProvider.get()));
  }

  /**
   * Static entry point, because the constructor is private.
   */
  public static PgpKeyManagerFactory create(CryptoModule module, Provider<ProfileStore> repoProvider,
      Provider<PinProvider> storeProvider, Provider<Base64Codec> cacheProvider, 
      Provider<PgpKeyParser> clientProvider, Provider<PgpKeyGenerator> pinProvider) {
    return new PgpKeyManagerFactory(module, repoProvider, storeProvider, cacheProvider, clientProvider, pinProvider);
  }

  private PgpKeyManagerFactory(CryptoModule module, Provider<ProfileStore> repoProvider, 
      Provider<PinProvider> storeProvider, Provider<Base64Codec> cacheProvider, 
      Provider<PgpKeyParser> clientProvider, Provider<PgpKeyGenerator> pinProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
    this.storeProvider = storeProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.pinProvider = pinProvider;
  }

  private final CryptoModule module;
  private final Provider<ProfileStore> repoProvider;
  private final Provider<PinProvider> storeProvider;
  private final Provider<Base64Codec> cacheProvider;
  private final Provider<PgpKeyParser> clientProvider;
  private final Provider<PgpKeyGenerator> pinProvider;
}
