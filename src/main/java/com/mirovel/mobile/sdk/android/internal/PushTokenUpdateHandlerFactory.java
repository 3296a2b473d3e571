/*
 * Dagger factory that stores three providers and builds a PushTokenRefresher from them on demand.
 * create only stores the providers, and each get() makes a new refresher.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenUpdateHandlerFactory implements Factory<PushTokenRefresher> {

  /**
   * These are kept as providers, not resolved values, so nothing is fetched until get() runs.
   */
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<ClientRepository> clientRepositoryProvider;
  private final Provider<MobileAuthPushTokenErrorMapper> pushTokenErrorMapperProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private PushTokenUpdateHandlerFactory(Provider<AuthManager> authManagerProvider,
      Provider<ClientRepository> clientRepositoryProvider, Provider<MobileAuthPushTokenErrorMapper> pushTokenErrorMapperProvider) {
    this.authManagerProvider = authManagerProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.pushTokenErrorMapperProvider = pushTokenErrorMapperProvider;
  }

  public static PushTokenUpdateHandlerFactory create(Provider<AuthManager> authManagerProvider,
      Provider<ClientRepository> clientRepositoryProvider, Provider<MobileAuthPushTokenErrorMapper> pushTokenErrorMapperProvider) {
    // No provider is called here. An unusable binding only shows up later, when get() runs.
    return new PushTokenUpdateHandlerFactory(authManagerProvider, clientRepositoryProvider, pushTokenErrorMapperProvider);
  }

  /**
   * A new PushTokenRefresher is built on each call, with all three dependencies taken from their
   * providers at that moment. The argument order must match the PushTokenRefresher constructor.
   */
  @Override
  public PushTokenRefresher get() {
    return new PushTokenRefresher(authManagerProvider.get(), clientRepositoryProvider.get(), pushTokenErrorMapperProvider.get());
  }
}
