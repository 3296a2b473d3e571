/*
 * Dagger factory that assembles a new AuthenticatorRegistrar on each get() from six injected
 * providers: a UserProfileHolder, a CustomAuthenticatorManager, a RefreshTokenManager, a
 * CustomAuthenticatorRegistrator, an AuthenticatorRegistrationManager and a
 * RegistrationErrorMapper3. It implements the raw Factory type, so get() is declared to return
 * Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorRegistratorFactory implements Factory
{

  private final Provider<UserProfileHolder> sessionProvider;
  private final Provider<CustomAuthenticatorManager> clientProvider;
  private final Provider<RefreshTokenManager> storageProvider;
  private final Provider<CustomAuthenticatorRegistrator> configProvider;
  private final Provider<AuthenticatorRegistrationManager> keyProvider;
  private final Provider<RegistrationErrorMapper3> tokenProvider;

  private AuthenticatorRegistratorFactory(
      final Provider<UserProfileHolder> sessionProvider,
      final Provider<CustomAuthenticatorManager> clientProvider,
      final Provider<RefreshTokenManager> storageProvider,
      final Provider<CustomAuthenticatorRegistrator> configProvider,
      final Provider<AuthenticatorRegistrationManager> keyProvider,
      final Provider<RegistrationErrorMapper3> tokenProvider)
  {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.storageProvider = storageProvider;
    this.configProvider = configProvider;
    this.keyProvider = keyProvider;
    this.tokenProvider = tokenProvider;
  }

  /**
   * Static entry point, as the constructor is private; the six providers are passed straight
   * through in the same order and nothing is resolved until get().
   */
  public static AuthenticatorRegistratorFactory create(
      final Provider<UserProfileHolder> sessionProvider,
      final Provider<CustomAuthenticatorManager> clientProvider,
      final Provider<RefreshTokenManager> storageProvider,
      final Provider<CustomAuthenticatorRegistrator> configProvider,
      final Provider<AuthenticatorRegistrationManager> keyProvider,
      final Provider<RegistrationErrorMapper3> tokenProvider)
  {
    return new AuthenticatorRegistratorFactory(sessionProvider, clientProvider, storageProvider, configProvider, keyProvider, tokenProvider);
  }

  /**
   * Each provider is read once per call, in declaration order, before the registrar is built; if
   * one throws, construction stops there and the providers after it are not asked.
   */
  @Override
  public final Object get()
  {
    final UserProfileHolder userProfileHolder = sessionProvider.get();
    final CustomAuthenticatorManager customAuthenticatorManager = clientProvider.get();
    final RefreshTokenManager refreshTokenManager = storageProvider.get();
    final CustomAuthenticatorRegistrator customAuthenticatorRegistrator = configProvider.get();
    final AuthenticatorRegistrationManager authenticatorRegistrationManager = keyProvider.get();
    final RegistrationErrorMapper3 registrationErrorMapper = tokenProvider.get();
    // The constructor takes its arguments by position in the order profile holder, authenticator
    // manager, refresh-token manager, registrator, registration manager, error mapper; reordering
    // the locals above is harmless, but this call must keep that order.
    return new AuthenticatorRegistrar(userProfileHolder, customAuthenticatorManager, refreshTokenManager,
        customAuthenticatorRegistrator, authenticatorRegistrationManager, registrationErrorMapper);
  }
}
