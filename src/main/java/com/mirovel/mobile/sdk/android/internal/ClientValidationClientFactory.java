/*
 * Dagger factory that obtains a ClientValidationClient from NetworkClientsModule, handing it the
 * Retrofit instance supplied by the provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.ClientValidationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ClientValidationClientFactory implements Factory<ClientValidationClient> {
  private final NetworkClientsModule networkClientsModule;

  private final Provider<Retrofit> retrofitProvider;

  private ClientValidationClientFactory(NetworkClientsModule networkClientsModule,
      Provider<Retrofit> retrofitProvider) {
    this.networkClientsModule = networkClientsModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ClientValidationClient get() {
    // Retrofit is fetched on every get and passed to the module. checkNotNullFromProvides throws a
    // NullPointerException if the module returns null, so a null client never reaches the caller.
    return Preconditions.checkNotNullFromProvides(
        networkClientsModule.provideClientValidationClient(retrofitProvider.get()));
  }

  public static ClientValidationClientFactory create(NetworkClientsModule networkClientsModule,
      Provider<Retrofit> retrofitProvider) {
    return new ClientValidationClientFactory(networkClientsModule, retrofitProvider);
  }
}
