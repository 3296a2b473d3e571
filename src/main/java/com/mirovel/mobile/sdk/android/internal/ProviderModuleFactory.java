package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderModuleFactory implements Factory {
  private final StorageModule module;
  private final Provider<SharedPreferencesProvider> dependencyProvider;
  private final Provider<JsonSerializer> storeProvider;

  private ProviderModuleFactory(StorageModule storageModule, Provider<SharedPreferencesProvider> dependencyProvider, Provider<JsonSerializer> storeProvider) {
    this.module = storageModule;
    this.dependencyProvider = dependencyProvider;
    this.storeProvider = storeProvider;
  }

  public static ProviderModuleFactory create(StorageModule storageModule, Provider<SharedPreferencesProvider> dependencyProvider, Provider<JsonSerializer> storeProvider) {
    return new ProviderModuleFactory(storageModule, dependencyProvider, storeProvider);
  }

  @Override
  public final Object get() {
    // Each get() asks the module for a new result using the current provider values. A null from
    // provideProfiles throws instead of being returned, and the result is cast to PreferenceStorage.
    return (PreferenceStorage) Preconditions.checkNotNullFromProvides(module.provideProfiles(this.dependencyProvider.get(), this.storeProvider.get()));
  }
}
