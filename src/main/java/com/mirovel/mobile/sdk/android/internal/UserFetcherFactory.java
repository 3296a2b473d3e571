/*
 * Dagger factory for CustomIdentityProviderRegistrar: each get() asks the provider for an
 * IdentityProviderRepository and builds a new registrar around it, with no caching.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFetcherFactory implements Factory<CustomIdentityProviderRegistrar> {

  private final Provider<IdentityProviderRepository> repositoryProvider;
  private UserFetcherFactory(final Provider<IdentityProviderRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static entry point; the constructor is private, so instances come only from here.
   */
  public static UserFetcherFactory create(final Provider<IdentityProviderRepository> repositoryProvider) {
    return new UserFetcherFactory(repositoryProvider);
  }

  @Override
  public final CustomIdentityProviderRegistrar get() {
    return new CustomIdentityProviderRegistrar(this.repositoryProvider.get());
  }
}
