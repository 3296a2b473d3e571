/*
 * Dagger factory that produces a ResetAppManager from six injected dependencies: client
 * repository, user profile fetcher, logout manager, profile remover, concurrent call guard and
 * helper. It keeps only providers, so nothing is resolved until get runs, and each get builds a
 * new ResetAppManager from whatever the providers return at that time. Whether those dependencies
 * are shared between managers depends on how each one is bound, not on this class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory<ResetAppManager> {
  private final Provider<ClientRepository> clientRepositoryProvider;
  private final Provider<UserProfileFetcher> userProfileFetcherProvider;
  private final Provider<LogoutManager> logoutManagerProvider;
  private final Provider<ProfileRemover> profileRemoverProvider;
  private final Provider<ConcurrentCallGuard> callGuardProvider;
  private final Provider<InjectableHelper> injectableHelperProvider;

  private SessionManagerFactory(Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserProfileFetcher> userProfileFetcherProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfileRemover> profileRemoverProvider,
      Provider<ConcurrentCallGuard> callGuardProvider,
      Provider<InjectableHelper> injectableHelperProvider) {
    this.clientRepositoryProvider = clientRepositoryProvider;
    this.userProfileFetcherProvider = userProfileFetcherProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.profileRemoverProvider = profileRemoverProvider;
    this.callGuardProvider = callGuardProvider;
    this.injectableHelperProvider = injectableHelperProvider;
  }

  @Override
  public final ResetAppManager get() {
    // Arguments must follow the ResetAppManager constructor's parameter order; each provider is
    // asked exactly once per call.
    return new ResetAppManager(clientRepositoryProvider.get(), userProfileFetcherProvider.get(), logoutManagerProvider.get(), profileRemoverProvider.get(), callGuardProvider.get(), injectableHelperProvider.get());
  }

  /**
   * Sole way to obtain an instance, since the constructor is private; the providers are stored as
   * given without checks.
   */
  public static SessionManagerFactory create(Provider<ClientRepository> clientRepositoryProvider,
      Provider<UserProfileFetcher> userProfileFetcherProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<ProfileRemover> profileRemoverProvider,
      Provider<ConcurrentCallGuard> callGuardProvider,
      Provider<InjectableHelper> injectableHelperProvider) {
    return new SessionManagerFactory(clientRepositoryProvider, userProfileFetcherProvider, logoutManagerProvider, profileRemoverProvider, callGuardProvider, injectableHelperProvider);
  }
}
