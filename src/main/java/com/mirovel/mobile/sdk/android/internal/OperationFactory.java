/*
 * Dagger factory that builds a new UserProfileFetcher on every get(), pulling each of its six
 * dependencies from its own Provider at that moment. Instances come only from the static create
 * method, since the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OperationFactory implements Factory<UserProfileFetcher> {
  /**
   * The providers are handed to UserProfileFetcher in declaration order, PinPolicyValidator first
   * and AuthInfoRepository last; that order has to match the fetcher's constructor parameters.
   */
  private final Provider<PinPolicyValidator> httpProvider;
  private final Provider<IdentityProviderRepository> tokenProvider;
  private final Provider<UserProfileRegistrationFetcher> cryptoProvider;
  private final Provider<ClientValidationManager> deviceProvider;
  private final Provider<ErrorTransformers> storageProvider;
  private final Provider<AuthInfoRepository> clientProvider;

  private OperationFactory(Provider<PinPolicyValidator> provider, Provider<IdentityProviderRepository> provider2, Provider<UserProfileRegistrationFetcher> provider3, Provider<ClientValidationManager> provider4, Provider<ErrorTransformers> provider5, Provider<AuthInfoRepository> provider6) {
    this.httpProvider = provider;
    this.tokenProvider = provider2;
    this.cryptoProvider = provider3;
    this.deviceProvider = provider4;
    this.storageProvider = provider5;
    this.clientProvider = provider6;
  }

  @Override
  public final UserProfileFetcher get() {
    // Nothing is cached: each call creates a fresh fetcher and asks every provider again.
    return new UserProfileFetcher(this.httpProvider.get(), this.tokenProvider.get(), this.cryptoProvider.get(), this.deviceProvider.get(), this.storageProvider.get(), this.clientProvider.get());
  }

  public static OperationFactory create(Provider<PinPolicyValidator> provider, Provider<IdentityProviderRepository> provider2, Provider<UserProfileRegistrationFetcher> provider3, Provider<ClientValidationManager> provider4, Provider<ErrorTransformers> provider5, Provider<AuthInfoRepository> provider6) {
    return new OperationFactory(provider, provider2, provider3, provider4, provider5, provider6);
  }
}
