/*
 * Dagger factory that builds an ImplicitAuthenticator from five injected providers, resolving them
 * only when get is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeregistrationHandlerFactory implements Factory<ImplicitAuthenticator> {
  private final Provider<UserProfileFetcher> userProfileFetcherProvider;

  private final Provider<ClientRepository> clientRepositoryProvider;

  private final Provider<ImplicitAuthenticationCoordinator> coordinatorProvider;

  private final Provider<ProfileRemover> profileRemoverProvider;

  private final Provider<ImplicitTokenErrorMapper> tokenErrorMapperProvider;

  /**
   * Only stores the providers; the constructor is private, so instances come from create.
   */
  private DeregistrationHandlerFactory(Provider<UserProfileFetcher> userProfileFetcherProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ImplicitAuthenticationCoordinator> coordinatorProvider,
      Provider<ProfileRemover> profileRemoverProvider, Provider<ImplicitTokenErrorMapper> tokenErrorMapperProvider) {
    this.userProfileFetcherProvider = userProfileFetcherProvider;
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
    this.profileRemoverProvider = profileRemoverProvider;
    this.tokenErrorMapperProvider = tokenErrorMapperProvider;
  }

  @Override
  public ImplicitAuthenticator get() {
    // Each get yields a fresh ImplicitAuthenticator. The argument order must match that class's
    // constructor. Whether the fetcher, repository, coordinator, remover and mapper are shared
    // between results depends on each provider's scope.
    return new ImplicitAuthenticator(userProfileFetcherProvider.get(), clientRepositoryProvider.get(),
        coordinatorProvider.get(), profileRemoverProvider.get(), tokenErrorMapperProvider.get());
  }

  /**
   * The parameter order mirrors the constructor, so a new dependency has to be added here, in the
   * constructor and in get together.
   */
  public static DeregistrationHandlerFactory create(Provider<UserProfileFetcher> userProfileFetcherProvider,
      Provider<ClientRepository> clientRepositoryProvider,
      Provider<ImplicitAuthenticationCoordinator> coordinatorProvider,
      Provider<ProfileRemover> profileRemoverProvider, Provider<ImplicitTokenErrorMapper> tokenErrorMapperProvider) {
    return new DeregistrationHandlerFactory(userProfileFetcherProvider, clientRepositoryProvider, coordinatorProvider, profileRemoverProvider, tokenErrorMapperProvider);
  }
}
