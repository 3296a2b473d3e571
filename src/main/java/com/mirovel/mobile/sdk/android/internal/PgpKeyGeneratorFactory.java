/*
 * A Dagger factory that builds a new PgpEncryptor on each get from a PgpKeyParser and a
 * ReseedingSecureRandom.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PgpKeyGeneratorFactory implements Factory<PgpEncryptor> {
  private final Provider<PgpKeyParser> keyProvider;
  private final Provider<ReseedingSecureRandom> randomProvider;

  private PgpKeyGeneratorFactory(Provider<PgpKeyParser> keyProvider, Provider<ReseedingSecureRandom> randomProvider) {
    this.keyProvider = keyProvider;
    this.randomProvider = randomProvider;
  }

  public static PgpKeyGeneratorFactory create(Provider<PgpKeyParser> keyProvider, Provider<ReseedingSecureRandom> randomProvider) {
    return new PgpKeyGeneratorFactory(keyProvider, randomProvider);
  }

  @Override
  public PgpEncryptor get() {
    // Both providers are asked on every call and nothing is cached here, so whether the parser and
    // random source are shared depends on how those providers are bound.
    return new PgpEncryptor(keyProvider.get(), randomProvider.get());
  }
}
