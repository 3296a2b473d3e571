/*
 * A Dagger provision factory that creates a new PgpDecryptor on each call, using the key parser
 * from its provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PgpDecryptorFactory implements Factory<PgpDecryptor> {

  private final Provider<PgpKeyParser> keyStoreProvider;

  private PgpDecryptorFactory(Provider<PgpKeyParser> keyStoreProvider) {
    this.keyStoreProvider = keyStoreProvider;
  }

  public static PgpDecryptorFactory create(Provider<PgpKeyParser> keyStoreProvider) {
    return new PgpDecryptorFactory(keyStoreProvider);
  }

  @Override
  public PgpDecryptor get() {
    // The provider is resolved on every call, although the PgpDecryptor constructor does not keep
    // the parser.
    return new PgpDecryptor(keyStoreProvider.get());
  }
}
