/*
 * Dagger factory that delegates to the CryptoModule's createSignature method. It feeds that method
 * a ProfileStore, PinProvider, Base64Codec, PgpKeyParser and PgpKeyGenerator, fetched from their
 * providers at each get(). The module instance and providers are fixed at create(), and the result
 * is returned as Object because the raw Factory type is used.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PgpKeyManagerFactory implements Factory {

  @Override
  public final Object get() {
    // checkNotNullFromProvides throws a NullPointerException if createSignature returns null, so a
    // null result never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(
        this.module.createSignature(this.profileStoreProvider.get(), this.pinProviderProvider.get(),
            this.base64CodecProvider.get(), this.pgpKeyParserProvider.get(), this.pgpKeyGeneratorProvider.get()));
  }

  public static PgpKeyManagerFactory create(CryptoModule module, Provider<ProfileStore> profileStoreProvider,
      Provider<PinProvider> pinProviderProvider, Provider<Base64Codec> base64CodecProvider, 
      Provider<PgpKeyParser> pgpKeyParserProvider, Provider<PgpKeyGenerator> pgpKeyGeneratorProvider) {
    return new PgpKeyManagerFactory(module, profileStoreProvider, pinProviderProvider, base64CodecProvider, pgpKeyParserProvider, pgpKeyGeneratorProvider);
  }

  /**
   * Only stores the module and providers; the providers are asked for values in get(), in this
   * parameter order.
   */
  private PgpKeyManagerFactory(CryptoModule module, Provider<ProfileStore> profileStoreProvider, 
      Provider<PinProvider> pinProviderProvider, Provider<Base64Codec> base64CodecProvider, 
      Provider<PgpKeyParser> pgpKeyParserProvider, Provider<PgpKeyGenerator> pgpKeyGeneratorProvider) {
    this.module = module;
    this.profileStoreProvider = profileStoreProvider;
    this.pinProviderProvider = pinProviderProvider;
    this.base64CodecProvider = base64CodecProvider;
    this.pgpKeyParserProvider = pgpKeyParserProvider;
    this.pgpKeyGeneratorProvider = pgpKeyGeneratorProvider;
  }

  private final CryptoModule module;
  private final Provider<ProfileStore> profileStoreProvider;
  private final Provider<PinProvider> pinProviderProvider;
  private final Provider<Base64Codec> base64CodecProvider;
  private final Provider<PgpKeyParser> pgpKeyParserProvider;
  private final Provider<PgpKeyGenerator> pgpKeyGeneratorProvider;
}
