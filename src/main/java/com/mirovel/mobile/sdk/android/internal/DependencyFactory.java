/*
 * Dagger factory that builds a LogoutUseCase on get(), pulling a RegistrationUseCase and a
 * FingerprintTokenManager from its providers at that moment; create is the only way to construct
 * it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyFactory implements Factory {

  private final Provider<RegistrationUseCase> storageProvider;

  private final Provider<FingerprintTokenManager> clientProvider;

  private DependencyFactory(final Provider<RegistrationUseCase> storageProvider,
      final Provider<FingerprintTokenManager> clientProvider) {
    this.storageProvider = storageProvider;
    this.clientProvider = clientProvider;
  }

  public static DependencyFactory create(final Provider<RegistrationUseCase> storageProvider,
      final Provider<FingerprintTokenManager> clientProvider) {
    return new DependencyFactory(storageProvider, clientProvider);
  }

  @Override
  public Object get() {
    // No instance is cached here, so two get() calls yield two separate use cases.
    return new LogoutUseCase(storageProvider.get(), clientProvider.get());
  }

}
