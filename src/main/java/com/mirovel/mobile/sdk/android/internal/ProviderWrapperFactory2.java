/*
 * Dagger factory that builds OptionalStringProvider from a provided ClientRepository.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderWrapperFactory2 implements Factory<OptionalStringProvider> {
  private final Provider<ClientRepository> sectionProvider;

  private ProviderWrapperFactory2(Provider<ClientRepository> provider) {
    this.sectionProvider = provider;
  }

  public static ProviderWrapperFactory2 create(Provider<ClientRepository> provider) {
    return new ProviderWrapperFactory2(provider);
  }

  public OptionalStringProvider get() {
    // A new OptionalStringProvider is constructed on each get, taking the repository from the
    // provider at that call.
    return new OptionalStringProvider(this.sectionProvider.get());
  }
}
