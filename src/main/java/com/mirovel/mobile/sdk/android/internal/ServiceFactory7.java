/*
 * Dagger factory that builds PreferenceStorage by passing a SharedPreferencesProvider and a
 * JsonSerializer to StorageModule.provideClientCredentials. Both are taken from their providers on
 * each get. Instances come only from create, because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory7 implements Factory<PreferenceStorage> {
  private final StorageModule module;
  private final Provider<SharedPreferencesProvider> firstProvider;
  private final Provider<JsonSerializer> secondProvider;

  private ServiceFactory7(StorageModule module, Provider<SharedPreferencesProvider> firstProvider,
      Provider<JsonSerializer> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ServiceFactory7 create(StorageModule module, Provider<SharedPreferencesProvider> firstProvider,
      Provider<JsonSerializer> secondProvider) {
    return new ServiceFactory7(module, firstProvider, secondProvider);
  }

  @Override
  public PreferenceStorage get() {
    // checkNotNullFromProvides turns a null result from the module method into an exception, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(module.provideClientCredentials(firstProvider.get(), secondProvider.get()));
  }
}
