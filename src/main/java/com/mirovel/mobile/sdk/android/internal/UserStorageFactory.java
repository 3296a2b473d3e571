package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStorageFactory implements Factory<UserStorage> {
  private final Provider<PreferenceStorage> storageProvider;

  private UserStorageFactory(Provider<PreferenceStorage> provider) {
    this.storageProvider = provider;
  }

  public static UserStorageFactory create(Provider<PreferenceStorage> provider) {
    return new UserStorageFactory(provider);
  }

  @Override
  public UserStorage get() {
    // Builds a new UserStorage on every call; any sharing of the storage depends on the provider.
    return new UserStorage(this.storageProvider.get());
  }
}
