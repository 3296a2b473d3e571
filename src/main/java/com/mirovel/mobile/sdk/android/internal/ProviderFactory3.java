package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() resolves the AuthenticatorStore provider and returns a new
 * ProfileAuthenticatorsLoader, with nothing cached.
 */
public final class ProviderFactory3 implements Factory<ProfileAuthenticatorsLoader> {
  private final Provider<AuthenticatorStore> authenticatorStoreProvider;

  private ProviderFactory3(Provider<AuthenticatorStore> authenticatorStoreProvider) {
    this.authenticatorStoreProvider = authenticatorStoreProvider;
  }

  public static ProviderFactory3 create(Provider<AuthenticatorStore> authenticatorStoreProvider) {
    return new ProviderFactory3(authenticatorStoreProvider);
  }

  @Override
  public ProfileAuthenticatorsLoader get() {
    return new ProfileAuthenticatorsLoader(authenticatorStoreProvider.get());
  }
}
