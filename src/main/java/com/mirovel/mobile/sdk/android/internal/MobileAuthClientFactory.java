/*
 * Dagger factory for MobileAuthClient. Each get takes a Retrofit from the provider and has
 * NetworkClientsModule.provideMobileAuthClient build the client.
 * Preconditions.checkNotNullFromProvides then rejects a null result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MobileAuthClientFactory implements Factory<MobileAuthClient> {
  private final NetworkClientsModule module;

  private final Provider<Retrofit> retrofit;

  private MobileAuthClientFactory(NetworkClientsModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static MobileAuthClientFactory create(
      NetworkClientsModule module, Provider<Retrofit> retrofit) {
    return new MobileAuthClientFactory(module, retrofit);
  }

  @Override
  public final MobileAuthClient get() {
    // The Retrofit instance is requested from the provider on every call, not once when the
    // factory is created.
    return Preconditions.checkNotNullFromProvides(module.provideMobileAuthClient(retrofit.get()));
  }
}
