/*
 * Dagger factory that creates a KeyRevocationTask from two user profile repositories. It keeps
 * providers rather than instances, so both repositories are resolved again at each get, and
 * whether they are shared is up to the providers' scoping.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyRevocationTaskFactory implements Factory<KeyRevocationTask> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;
  private final Provider<UserProfileRepository2> userProfileRepository2Provider;

  private KeyRevocationTaskFactory(Provider<UserProfileRepository> provider, Provider<UserProfileRepository2> provider2) {
    this.userProfileRepositoryProvider = provider;
    this.userProfileRepository2Provider = provider2;
  }

  public static KeyRevocationTaskFactory create(Provider<UserProfileRepository> provider, Provider<UserProfileRepository2> provider2) {
    return new KeyRevocationTaskFactory(provider, provider2);
  }

  @Override
  public KeyRevocationTask get() {
    // Both providers are queried in constructor order, and a new task is returned on every call.
    return new KeyRevocationTask(this.userProfileRepositoryProvider.get(), this.userProfileRepository2Provider.get());
  }
}
