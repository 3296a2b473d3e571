/*
 * Dagger factory that supplies an ErrorBodyParser for OAuthErrorResponse bodies. It takes a
 * Retrofit instance from its provider and passes it to RetrofitModule.providePrivateConverter.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<ErrorBodyParser<OAuthErrorResponse>> {

  private final RetrofitModule module;
  private final Provider<Retrofit> retrofitProvider;

  private ApiServiceFactory(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  @Override
  public ErrorBodyParser<OAuthErrorResponse> get() {
    // A Retrofit is requested from the provider on every call, and checkNotNullFromProvides throws
    // if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.providePrivateConverter(retrofitProvider.get()));
  }
}
