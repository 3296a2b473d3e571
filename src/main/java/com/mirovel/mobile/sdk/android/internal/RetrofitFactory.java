/*
 * Dagger factory that assembles a Retrofit instance. It takes the client config model, an
 * HttpClientProvider and a Gson from their providers and passes them to
 * RetrofitModule.providePrivateRetrofit.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {

  private final RetrofitModule module;
  private final Provider<MirovelClientConfigModel> configProvider;
  /**
   * This field is named converterProvider but is typed as a Provider of HttpClientProvider; the
   * type decides which binding is injected.
   */
  private final Provider<HttpClientProvider> converterProvider;
  private final Provider<Gson> gsonProvider;

  private RetrofitFactory(RetrofitModule module, Provider<MirovelClientConfigModel> configProvider,
      Provider<HttpClientProvider> converterProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.converterProvider = converterProvider;
    this.gsonProvider = gsonProvider;
  }

  public static RetrofitFactory create(RetrofitModule module, Provider<MirovelClientConfigModel> configProvider,
      Provider<HttpClientProvider> converterProvider, Provider<Gson> gsonProvider) {
    return new RetrofitFactory(module, configProvider, converterProvider, gsonProvider);
  }

  @Override
  public Retrofit get() {
    // The argument order matches providePrivateRetrofit: config, HTTP client provider, Gson. Each
    // call fetches fresh values from the providers, and a null result is rejected.
    return Preconditions
        .checkNotNullFromProvides(module.providePrivateRetrofit(configProvider.get(), converterProvider.get(), gsonProvider.get()));
  }
}
