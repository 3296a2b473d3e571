/*
 * Dagger factory that creates a new ClientValidationManager on each get(). It passes the client,
 * the error mapper and the expiring cache from its three providers, in that order. create() only
 * stores the providers, so each dependency is looked up when get() runs and not before.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientValidationClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientValidatorFactory implements Factory {
  private final Provider<ClientValidationClient> client;
  private final Provider<RetrofitErrorMapper> errorMapper;
  private final Provider<ExpiringCache> cache;

  private ClientValidatorFactory(Provider<ClientValidationClient> client, Provider<RetrofitErrorMapper> errorMapper, Provider<ExpiringCache> cache) {
    this.client = client;
    this.errorMapper = errorMapper;
    this.cache = cache;
  }

  public static ClientValidatorFactory create(Provider<ClientValidationClient> client, Provider<RetrofitErrorMapper> errorMapper, Provider<ExpiringCache> cache) {
    return new ClientValidatorFactory(client, errorMapper, cache);
  }

  @Override
  public final Object get() {
    ClientValidationClient client = this.client.get();
    RetrofitErrorMapper errorMapper = this.errorMapper.get();
    ExpiringCache cache = this.cache.get();
    return new ClientValidationManager(client, errorMapper, cache);
  }
}
