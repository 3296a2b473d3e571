/*
 * Dagger binding for ProfileAuthenticatorsLoader whose only dependency is a
 * CustomAuthenticatorManager provider. The create method wraps that provider without resolving it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the CustomAuthenticatorManager provider and returns a new
 * ProfileAuthenticatorsLoader, with nothing cached.
 */
public final class ProviderFactory3 implements Factory<ProfileAuthenticatorsLoader> {
  private final Provider<CustomAuthenticatorManager> authenticatorStoreProvider;

  /**
   * Private, so that instances come only from the static create method.
   */
  private ProviderFactory3(Provider<CustomAuthenticatorManager> authenticatorStoreProvider) {
    this.authenticatorStoreProvider = authenticatorStoreProvider;
  }

  public static ProviderFactory3 create(Provider<CustomAuthenticatorManager> authenticatorStoreProvider) {
    return new ProviderFactory3(authenticatorStoreProvider);
  }

  @Override
  public ProfileAuthenticatorsLoader get() {
    // The provider is resolved on every call, so whether loaders share one
    // CustomAuthenticatorManager depends on that provider.
    return new ProfileAuthenticatorsLoader(authenticatorStoreProvider.get());
  }
}
