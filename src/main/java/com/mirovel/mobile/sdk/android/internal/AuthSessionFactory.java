/*
 * Dagger factory that builds a new UserAuthenticator2 each time get() is called. create() and the
 * constructor only store the five providers. No dependency is looked up until get() runs, and
 * every call asks every provider again.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSessionFactory implements Factory {
  private final Provider<RefreshTokenManager> refreshTokenManager;
  private final Provider<UserProfileRepository2> userProfileRepository;
  private final Provider<CustomAuthenticatorManager> authenticatorManager;
  private final Provider<AuthRequestRouter> authRequestRouter;
  private final Provider<AuthenticationErrorMapper> errorMapper;

  private AuthSessionFactory(Provider<RefreshTokenManager> refreshTokenManager,
      Provider<UserProfileRepository2> userProfileRepository, Provider<CustomAuthenticatorManager> authenticatorManager,
      Provider<AuthRequestRouter> authRequestRouter, Provider<AuthenticationErrorMapper> errorMapper) {
    this.refreshTokenManager = refreshTokenManager;
    this.userProfileRepository = userProfileRepository;
    this.authenticatorManager = authenticatorManager;
    this.authRequestRouter = authRequestRouter;
    this.errorMapper = errorMapper;
  }

  public static AuthSessionFactory create(Provider<RefreshTokenManager> refreshTokenManager,
      Provider<UserProfileRepository2> userProfileRepository, Provider<CustomAuthenticatorManager> authenticatorManager,
      Provider<AuthRequestRouter> authRequestRouter, Provider<AuthenticationErrorMapper> errorMapper) {
    return new AuthSessionFactory(refreshTokenManager, userProfileRepository, authenticatorManager, authRequestRouter, errorMapper);
  }

  @Override
  public final Object get() {
    // The five providers are read in the same order as the UserAuthenticator2 constructor
    // parameters, and their results are passed straight through. If that constructor's parameter
    // order changes, the argument list below must change with it, or values of compatible types
    // could land in the wrong slots.
    RefreshTokenManager refreshTokenManager = this.refreshTokenManager.get();
    UserProfileRepository2 userProfileRepository = this.userProfileRepository.get();
    CustomAuthenticatorManager authenticatorManager = this.authenticatorManager.get();
    AuthRequestRouter authRequestRouter = this.authRequestRouter.get();
    AuthenticationErrorMapper errorMapper = this.errorMapper.get();
    return new UserAuthenticator2(refreshTokenManager, userProfileRepository, authenticatorManager, authRequestRouter, errorMapper);
  }
}
