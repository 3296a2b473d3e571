package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() creates a new AuthenticatorDeregistrar and calls every provider once,
 * so any scoping is up to the providers.
 */
public final class UserAuthenticationHandlerFactory implements Factory<AuthenticatorDeregistrar> {
  private final Provider<UserProfileFetcher> tokenStoreProvider;
  private final Provider<ClientRepository> clientProvider;
  private final Provider<UserAuthenticator2> deviceProvider;
  private final Provider<LogoutManager> configProvider;
  private final Provider<AuthenticationErrorMapper> profileProvider;

  private UserAuthenticationHandlerFactory(final Provider<UserProfileFetcher> tokenStoreProvider, final Provider<ClientRepository> clientProvider,
      final Provider<UserAuthenticator2> deviceProvider, final Provider<LogoutManager> configProvider,
      final Provider<AuthenticationErrorMapper> profileProvider) {
    this.tokenStoreProvider = tokenStoreProvider;
    this.clientProvider = clientProvider;
    this.deviceProvider = deviceProvider;
    this.configProvider = configProvider;
    this.profileProvider = profileProvider;
  }

  public static UserAuthenticationHandlerFactory create(final Provider<UserProfileFetcher> tokenStoreProvider, final Provider<ClientRepository> clientProvider,
      final Provider<UserAuthenticator2> deviceProvider, final Provider<LogoutManager> configProvider,
      final Provider<AuthenticationErrorMapper> profileProvider) {
    return new UserAuthenticationHandlerFactory(tokenStoreProvider, clientProvider, deviceProvider, configProvider, profileProvider);
  }

  @Override
  public AuthenticatorDeregistrar get() {
    // The five arguments are positional and must stay in the order of the AuthenticatorDeregistrar
    // constructor.
    return new AuthenticatorDeregistrar(tokenStoreProvider.get(), clientProvider.get(), deviceProvider.get(), configProvider.get(),
        profileProvider.get());
  }
}
