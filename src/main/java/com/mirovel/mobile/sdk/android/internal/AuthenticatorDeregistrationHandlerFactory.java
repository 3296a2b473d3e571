/*
 * Dagger factory that assembles a new AuthenticatorDeregistrator2 on each get() from a
 * ClientRepository, an AuthenticatorDeregistrator and an AuthenticatorDeregistrationErrorMapper,
 * each taken from its provider on every call.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorDeregistrationHandlerFactory implements Factory<AuthenticatorDeregistrator2> {
  private final Provider<ClientRepository> storeProvider;

  private final Provider<AuthenticatorDeregistrator> cryptoProvider;

  private final Provider<AuthenticatorDeregistrationErrorMapper> clientProvider;

  private AuthenticatorDeregistrationHandlerFactory(Provider<ClientRepository> storeProvider,
      Provider<AuthenticatorDeregistrator> cryptoProvider,
      Provider<AuthenticatorDeregistrationErrorMapper> clientProvider) {
    this.storeProvider = storeProvider;
    this.cryptoProvider = cryptoProvider;
    this.clientProvider = clientProvider;
  }

  /**
   * Takes the providers in the same order the deregistrator's constructor needs their values.
   */
  public static AuthenticatorDeregistrationHandlerFactory create(
      Provider<ClientRepository> storeProvider,
      Provider<AuthenticatorDeregistrator> cryptoProvider,
      Provider<AuthenticatorDeregistrationErrorMapper> clientProvider) {
    return new AuthenticatorDeregistrationHandlerFactory(storeProvider, cryptoProvider, clientProvider);
  }

  @Override
  public final AuthenticatorDeregistrator2 get() {
    // Positional arguments: repository, deregistrator, then error mapper; swapping two providers
    // of different types would not compile, but the order must follow the constructor.
    return new AuthenticatorDeregistrator2(
        storeProvider.get(), cryptoProvider.get(), clientProvider.get());
  }
}
