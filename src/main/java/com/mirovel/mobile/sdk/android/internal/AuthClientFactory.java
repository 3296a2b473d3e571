/*
 * Dagger factory that builds a new AuthClient on each get() call from three providers: a
 * ClientRepository, a LogoutManager and a LogoutErrorMapper. Its constructor is private, so the
 * static create() method is the only way to obtain one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthClientFactory implements Factory<AuthClient> {
  private final Provider<ClientRepository> registrationStoreProvider;
  
  private final Provider<LogoutManager> profileStoreProvider;
  
  private final Provider<LogoutErrorMapper> loginManagerProvider;
  
  private AuthClientFactory(Provider<ClientRepository> paramProvider, Provider<LogoutManager> paramProvider1, Provider<LogoutErrorMapper> paramProvider2) {
    this.registrationStoreProvider = paramProvider;
    this.profileStoreProvider = paramProvider1;
    this.loginManagerProvider = paramProvider2;
  }
  
  public static AuthClientFactory create(Provider<ClientRepository> paramProvider, Provider<LogoutManager> paramProvider1, Provider<LogoutErrorMapper> paramProvider2) {
    return new AuthClientFactory(paramProvider, paramProvider1, paramProvider2);
  }
  
  /**
   * Every call asks each provider for its instance again, so whether AuthClient objects share
   * collaborators depends on how each provider is scoped; arguments go in the order
   * ClientRepository, LogoutManager, LogoutErrorMapper.
   */
  public AuthClient get() {
    return new AuthClient(this.registrationStoreProvider.get(), this.profileStoreProvider.get(), this.loginManagerProvider.get());
  }
}
