/*
 * Supplies UserRepository objects for injection through the typed Factory<UserRepository>, so
 * callers of get() need no cast.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces UserRepository instances. Each get() makes a new one from the credentials provider and
 * the empty injectable.
 */
public final class ClientCredentialsRepositoryFactory implements Factory<UserRepository> {

  /**
   * Each provider is called once per get(), credentials first, and neither result is checked for
   * null.
   */
  private final Provider<ClientCredentialsProvider> clientCredentialsProvider;
  private final Provider<EmptyInjectable> emptyInjectableProvider;

  private ClientCredentialsRepositoryFactory(Provider<ClientCredentialsProvider> clientCredentialsProvider, Provider<EmptyInjectable> emptyInjectableProvider) {
    this.clientCredentialsProvider = clientCredentialsProvider;
    this.emptyInjectableProvider = emptyInjectableProvider;
  }

  @Override
  public final UserRepository get() {
    return new UserRepository(clientCredentialsProvider.get(), emptyInjectableProvider.get());
  }

  /**
   * The only way to build the factory, since the constructor is private; the providers are kept
   * here, not called.
   */
  public static ClientCredentialsRepositoryFactory create(final Provider<ClientCredentialsProvider> clientCredentialsProvider, final Provider<EmptyInjectable> emptyInjectableProvider) {
    return new ClientCredentialsRepositoryFactory(clientCredentialsProvider, emptyInjectableProvider);
  }
}
