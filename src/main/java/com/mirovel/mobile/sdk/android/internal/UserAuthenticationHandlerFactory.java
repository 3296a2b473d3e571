/*
 * Builds AuthenticatorDeregistrar instances for dependency injection: the static create() wraps
 * five providers, and get() resolves them into constructor arguments.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new AuthenticatorDeregistrar and calls every provider once,
 * so any scoping is up to the providers.
 */
public final class UserAuthenticationHandlerFactory implements Factory<AuthenticatorDeregistrar> {
  /**
   * These are held as providers rather than values, so each dependency is resolved on every get()
   * call instead of at construction.
   */
  private final Provider<UserProfileFetcher> userProfileFetcherProvider;
  private final Provider<ClientRepository> clientRepositoryProvider;
  private final Provider<UserAuthenticator2> userAuthenticatorProvider;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<AuthenticationErrorMapper> authenticationErrorMapperProvider;

  /**
   * Private, so code outside this class can build a factory only through create().
   */
  private UserAuthenticationHandlerFactory(final Provider<UserProfileFetcher> userProfileFetcherProvider, final Provider<ClientRepository> clientRepositoryProvider,
      final Provider<UserAuthenticator2> userAuthenticatorProvider, final Provider<LogoutManager> logoutManagerProvider,
      final Provider<AuthenticationErrorMapper> authenticationErrorMapperProvider) {
    this.userProfileFetcherProvider = userProfileFetcherProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userAuthenticatorProvider = userAuthenticatorProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.authenticationErrorMapperProvider = authenticationErrorMapperProvider;
  }

  /**
   * Stores the providers without calling any of them, so nothing is resolved until get() runs.
   */
  public static UserAuthenticationHandlerFactory create(final Provider<UserProfileFetcher> userProfileFetcherProvider, final Provider<ClientRepository> clientRepositoryProvider,
      final Provider<UserAuthenticator2> userAuthenticatorProvider, final Provider<LogoutManager> logoutManagerProvider,
      final Provider<AuthenticationErrorMapper> authenticationErrorMapperProvider) {
    return new UserAuthenticationHandlerFactory(userProfileFetcherProvider, clientRepositoryProvider, userAuthenticatorProvider, logoutManagerProvider, authenticationErrorMapperProvider);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are called in field order; if one
   * throws, the exception leaves get() and no deregistrar is built.
   */
  @Override
  public AuthenticatorDeregistrar get() {
    // The five arguments are positional and must stay in the order of the AuthenticatorDeregistrar
    // constructor.
    return new AuthenticatorDeregistrar(userProfileFetcherProvider.get(), clientRepositoryProvider.get(), userAuthenticatorProvider.get(), logoutManagerProvider.get(),
        authenticationErrorMapperProvider.get());
  }
}
