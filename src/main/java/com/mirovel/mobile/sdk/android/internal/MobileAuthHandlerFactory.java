/*
 * A Dagger factory that creates a ClientRepository from a PreferenceStorage and an
 * EmptyInjectable, fetching each from its provider on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthHandlerFactory implements Factory<ClientRepository> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;
  private final Provider<EmptyInjectable> injectableProvider;

  private MobileAuthHandlerFactory(Provider<PreferenceStorage> preferenceStorageProvider, Provider<EmptyInjectable> injectableProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.injectableProvider = injectableProvider;
  }

  /**
   * The public creator, needed because the constructor is private; it only captures the providers.
   */
  public static MobileAuthHandlerFactory create(Provider<PreferenceStorage> preferenceStorageProvider, Provider<EmptyInjectable> injectableProvider) {
    return new MobileAuthHandlerFactory(preferenceStorageProvider, injectableProvider);
  }

  @Override
  public final ClientRepository get() {
    PreferenceStorage preferenceStorage = this.preferenceStorageProvider.get();
    EmptyInjectable injectable = this.injectableProvider.get();

    // A new ClientRepository is returned on each call. Sharing one instance depends on how the
    // component scopes this binding, not on this factory.
    return new ClientRepository(preferenceStorage, injectable);
  }
}
