/*
 * Dagger factory that asks NetworkClientsModule to create a CustomAuthenticatorClient from the
 * Retrofit instance its provider supplies.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CustomAuthenticatorClientFactory implements Factory<CustomAuthenticatorClient> {
  private final NetworkClientsModule networkClientsModule;

  private final Provider<Retrofit> retrofitProvider;

  private CustomAuthenticatorClientFactory(NetworkClientsModule networkClientsModule,
      Provider<Retrofit> retrofitProvider) {
    this.networkClientsModule = networkClientsModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CustomAuthenticatorClient get() {
    // The module method runs again on each get with a freshly fetched Retrofit. A null result is
    // turned into a NullPointerException by checkNotNullFromProvides instead of being returned.
    return Preconditions.checkNotNullFromProvides(
        networkClientsModule.provideCustomAuthenticatorClient(retrofitProvider.get()));
  }

  public static CustomAuthenticatorClientFactory create(NetworkClientsModule networkClientsModule,
      Provider<Retrofit> retrofitProvider) {
    return new CustomAuthenticatorClientFactory(networkClientsModule, retrofitProvider);
  }
}
