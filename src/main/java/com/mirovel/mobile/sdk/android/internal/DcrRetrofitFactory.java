/*
 * Dagger factory for the Dcr Retrofit instance. Each get() reads the current config model, HTTP
 * client provider and Gson from their providers and passes them to
 * RetrofitModule.provideDcrRetrofit. No instance is kept here, so every get() calls the module
 * again.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.Gson;
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DcrRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule retrofitModule;

  private final Provider<MirovelClientConfigModel> configModelProvider;

  private final Provider<HttpClientProvider> httpClientProvider;

  private final Provider<Gson> gsonProvider;

  private DcrRetrofitFactory(
      RetrofitModule retrofitModule,
      Provider<MirovelClientConfigModel> configModelProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<Gson> gsonProvider) {
    this.retrofitModule = retrofitModule;
    this.configModelProvider = configModelProvider;
    this.httpClientProvider = httpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(
        retrofitModule.provideDcrRetrofit(
            configModelProvider.get(), httpClientProvider.get(), gsonProvider.get()));
  }

  /**
   * The constructor is private, so this static method is the only way to build the factory.
   */
  public static DcrRetrofitFactory create(
      RetrofitModule retrofitModule,
      Provider<MirovelClientConfigModel> configModelProvider,
      Provider<HttpClientProvider> httpClientProvider,
      Provider<Gson> gsonProvider) {
    return new DcrRetrofitFactory(
        retrofitModule, configModelProvider, httpClientProvider, gsonProvider);
  }
}
