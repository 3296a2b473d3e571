/*
 * Dagger factory for OAuthClient that defers to NetworkClientsModule.provideOAuthClient, passing
 * it the Retrofit obtained from the provider when get runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.OAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OAuthClientFactory implements Factory<OAuthClient> {
  private final NetworkClientsModule module;

  private final Provider<Retrofit> retrofit;

  private OAuthClientFactory(NetworkClientsModule module, Provider<Retrofit> retrofit) {
    this.module = module;
    this.retrofit = retrofit;
  }

  public static OAuthClientFactory create(
      NetworkClientsModule module, Provider<Retrofit> retrofit) {
    return new OAuthClientFactory(module, retrofit);
  }

  @Override
  public final OAuthClient get() {
    // checkNotNullFromProvides throws if the module method returns null, so a null client is never
    // handed out.
    return Preconditions.checkNotNullFromProvides(module.provideOAuthClient(retrofit.get()));
  }
}
