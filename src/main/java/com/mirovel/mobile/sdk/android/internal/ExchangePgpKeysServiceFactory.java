/*
 * Dagger factory that builds a new PgpKeyEnrollmentRepository on each get() call. It pulls the
 * client, the BasicAuthHeaderFactory and the TokenErrorMapper from their providers at that moment,
 * so nothing is cached between calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExchangePgpKeysServiceFactory implements Factory<PgpKeyEnrollmentRepository> {
  private final Provider<ExchangePgpKeysClient> clientProvider;
  private final Provider<BasicAuthHeaderFactory> useCaseProvider;
  private final Provider<TokenErrorMapper> storeProvider;

  private ExchangePgpKeysServiceFactory(Provider<ExchangePgpKeysClient> clientProvider,
      Provider<BasicAuthHeaderFactory> useCaseProvider, Provider<TokenErrorMapper> storeProvider) {
    this.clientProvider = clientProvider;
    this.useCaseProvider = useCaseProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public final PgpKeyEnrollmentRepository get() {
    // The order must match the PgpKeyEnrollmentRepository constructor: client, header factory,
    // then error mapper. The fields named useCaseProvider and storeProvider hold the latter two.
    return new PgpKeyEnrollmentRepository(clientProvider.get(), useCaseProvider.get(), storeProvider.get());
  }

  public static ExchangePgpKeysServiceFactory create(Provider<ExchangePgpKeysClient> clientProvider,
      Provider<BasicAuthHeaderFactory> useCaseProvider, Provider<TokenErrorMapper> storeProvider) {
    return new ExchangePgpKeysServiceFactory(clientProvider, useCaseProvider, storeProvider);
  }
}
