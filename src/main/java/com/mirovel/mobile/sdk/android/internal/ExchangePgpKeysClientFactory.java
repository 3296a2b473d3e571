/*
 * Dependency-injection factory that asks NetworkClientsModule for an ExchangePgpKeysClient, built
 * from the Retrofit instance that its provider supplies on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ExchangePgpKeysClientFactory implements Factory<ExchangePgpKeysClient> {
  private final NetworkClientsModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ExchangePgpKeysClientFactory(NetworkClientsModule module, Provider<Retrofit> provider) {
    this.module = module;
    this.retrofitProvider = provider;
  }

  public static ExchangePgpKeysClientFactory create(final NetworkClientsModule module, final Provider<Retrofit> provider) {
    return new ExchangePgpKeysClientFactory(module, provider);
  }

  @Override
  public ExchangePgpKeysClient get() {
    // checkNotNullFromProvides throws instead of passing on a null from the module method, so
    // users of this factory never receive null.
    return Preconditions.checkNotNullFromProvides(this.module.provideExchangePgpKeysClient(this.retrofitProvider.get()));
  }
}
