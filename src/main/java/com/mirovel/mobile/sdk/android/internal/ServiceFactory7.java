package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() calls provideClientCredentials with fresh values from both providers
 * and caches nothing.
 */
public final class ServiceFactory7 implements Factory<KeyStoreHolder> {
  private final StorageModule module;
  private final Provider<SharedPreferencesProvider> firstProvider;
  private final Provider<JsonParser> secondProvider;

  private ServiceFactory7(StorageModule module, Provider<SharedPreferencesProvider> firstProvider,
      Provider<JsonParser> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static ServiceFactory7 create(StorageModule module, Provider<SharedPreferencesProvider> firstProvider,
      Provider<JsonParser> secondProvider) {
    return new ServiceFactory7(module, firstProvider, secondProvider);
  }

  @Override
  public KeyStoreHolder get() {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideClientCredentials(firstProvider.get(), secondProvider.get()));
  }
}
