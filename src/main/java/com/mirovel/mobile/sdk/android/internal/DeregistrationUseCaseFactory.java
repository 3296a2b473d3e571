/*
 * A Dagger factory that builds a new DeregistrationUseCase each time get is called, pulling its
 * two dependencies from providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationUseCaseFactory implements Factory {
  private final Provider<RegistrationUseCase> registrationUseCaseProvider;
  private final Provider<RefreshTokenManager> tokenStoreProvider;

  private DeregistrationUseCaseFactory(Provider<RegistrationUseCase> registrationUseCaseProvider, Provider<RefreshTokenManager> tokenStoreProvider) {
    this.registrationUseCaseProvider = registrationUseCaseProvider;
    this.tokenStoreProvider = tokenStoreProvider;
  }

  /**
   * The only way to obtain the factory, because the constructor is private; it just stores the two
   * providers.
   */
  public static DeregistrationUseCaseFactory create(Provider<RegistrationUseCase> registrationUseCaseProvider, Provider<RefreshTokenManager> tokenStoreProvider) {
    return new DeregistrationUseCaseFactory(registrationUseCaseProvider, tokenStoreProvider);
  }

  @Override
  public final Object get() {
    // Both providers are asked again on each get, so whether the dependencies are shared is
    // decided by the providers, not by this factory.
    return new DeregistrationUseCase(this.registrationUseCaseProvider.get(), this.tokenStoreProvider.get());
  }
}
