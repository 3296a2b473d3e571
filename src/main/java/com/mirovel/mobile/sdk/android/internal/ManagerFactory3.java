/*
 * Dagger factory that builds a new CustomRegistrationManager from six providers on each get call.
 * The create method only stores the providers, and none of them is resolved until get runs. At
 * that point get asks each provider for one instance and passes the six to the constructor in a
 * fixed order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerFactory3 implements Factory<CustomRegistrationManager> {
  private final Provider<IdentityProviderRepository> tokenProvider;

  private final Provider<RegistrationService> keyProvider;

  private final Provider<ErrorTransformers> storeProvider;

  private final Provider<UserProfileHolder> clientProvider;

  private final Provider<AuthInfoRepository> scopeProvider;

  private final Provider<RegistrationErrorMapper> configProvider;

  /**
   * Private, so instances are made only through create.
   */
  private ManagerFactory3(
      Provider<IdentityProviderRepository> tokenProvider,
      Provider<RegistrationService> keyProvider,
      Provider<ErrorTransformers> storeProvider,
      Provider<UserProfileHolder> clientProvider,
      Provider<AuthInfoRepository> scopeProvider,
      Provider<RegistrationErrorMapper> configProvider) {
    this.tokenProvider = tokenProvider;
    this.keyProvider = keyProvider;
    this.storeProvider = storeProvider;
    this.clientProvider = clientProvider;
    this.scopeProvider = scopeProvider;
    this.configProvider = configProvider;
  }

  public static ManagerFactory3 create(
      Provider<IdentityProviderRepository> tokenProvider,
      Provider<RegistrationService> keyProvider,
      Provider<ErrorTransformers> storeProvider,
      Provider<UserProfileHolder> clientProvider,
      Provider<AuthInfoRepository> scopeProvider,
      Provider<RegistrationErrorMapper> configProvider) {
    return new ManagerFactory3(
        tokenProvider, keyProvider, storeProvider, clientProvider, scopeProvider, configProvider);
  }

  @Override
  public final CustomRegistrationManager get() {
    // Argument order follows the provider types, from IdentityProviderRepository first to
    // RegistrationErrorMapper last, and must match the constructor. Nothing is cached here, so
    // each get builds a fresh manager.
    return new CustomRegistrationManager(
        tokenProvider.get(),
        keyProvider.get(),
        storeProvider.get(),
        clientProvider.get(),
        scopeProvider.get(),
        configProvider.get());
  }
}
