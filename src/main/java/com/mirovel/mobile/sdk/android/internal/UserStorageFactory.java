package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorageFactory implements Factory<ClientCredentialsProvider> {
  private final Provider<PreferenceStorage> storageProvider;

  private UserStorageFactory(Provider<PreferenceStorage> provider) {
    this.storageProvider = provider;
  }

  public static UserStorageFactory create(Provider<PreferenceStorage> provider) {
    return new UserStorageFactory(provider);
  }

  @Override
  public ClientCredentialsProvider get() {
    // Builds a new ClientCredentialsProvider on every call; any sharing of the storage depends on the provider.
    return new ClientCredentialsProvider(this.storageProvider.get());
  }
}
