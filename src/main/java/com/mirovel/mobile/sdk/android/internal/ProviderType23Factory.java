/*
 * Dagger factory that builds a new ProviderType23 from the repository its provider yields at each
 * get. The private constructor leaves create as the only way to make the factory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderType23Factory implements Factory<ProviderType23> {
  private final Provider<UserProfileRepository2> repositoryProvider;

  private ProviderType23Factory(Provider<UserProfileRepository2> provider) {
    this.repositoryProvider = provider;
  }

  public static ProviderType23Factory create(Provider<UserProfileRepository2> provider) {
    return new ProviderType23Factory(provider);
  }

  @Override
  public ProviderType23 get() {
    return new ProviderType23(this.repositoryProvider.get());
  }
}
