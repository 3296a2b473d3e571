/*
 * Dagger factory that produces a PushAuthenticationManager from seven providers:
 * RefreshTokenManager, AuthRequestRouter, PushAuthenticator, ProfileTokenStore, RegistrationFlow,
 * MobileAuthenticationErrorMapper and DefaultOptions. create() captures them without calling any.
 * get() resolves all seven and constructs a new manager on every call, so each manager receives
 * new or shared collaborators according to the providers' scopes.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileAuthPushHandlerFactory implements Factory<PushAuthenticationManager> {
  private final Provider<RefreshTokenManager> refreshTokenManagerProvider;

  private final Provider<AuthRequestRouter> authRequestRouterProvider;

  private final Provider<PushAuthenticator> pushAuthenticatorProvider;

  private final Provider<ProfileTokenStore> profileTokenStoreProvider;

  private final Provider<RegistrationFlow> registrationFlowProvider;

  private final Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider;

  private final Provider<DefaultOptions> defaultOptionsProvider;

  private MobileAuthPushHandlerFactory(
      Provider<RefreshTokenManager> refreshTokenManagerProvider,
      Provider<AuthRequestRouter> authRequestRouterProvider,
      Provider<PushAuthenticator> pushAuthenticatorProvider,
      Provider<ProfileTokenStore> profileTokenStoreProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider,
      Provider<DefaultOptions> defaultOptionsProvider) {
    this.refreshTokenManagerProvider = refreshTokenManagerProvider;
    this.authRequestRouterProvider = authRequestRouterProvider;
    this.pushAuthenticatorProvider = pushAuthenticatorProvider;
    this.profileTokenStoreProvider = profileTokenStoreProvider;
    this.registrationFlowProvider = registrationFlowProvider;
    this.mobileAuthenticationErrorMapperProvider = mobileAuthenticationErrorMapperProvider;
    this.defaultOptionsProvider = defaultOptionsProvider;
  }

  public static MobileAuthPushHandlerFactory create(
      Provider<RefreshTokenManager> refreshTokenManagerProvider,
      Provider<AuthRequestRouter> authRequestRouterProvider,
      Provider<PushAuthenticator> pushAuthenticatorProvider,
      Provider<ProfileTokenStore> profileTokenStoreProvider,
      Provider<RegistrationFlow> registrationFlowProvider,
      Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider,
      Provider<DefaultOptions> defaultOptionsProvider) {
    // The provider order here is the order in which get() passes values on; the private
    // constructor only stores them.
    return new MobileAuthPushHandlerFactory(refreshTokenManagerProvider, authRequestRouterProvider, pushAuthenticatorProvider, profileTokenStoreProvider, registrationFlowProvider, mobileAuthenticationErrorMapperProvider, defaultOptionsProvider);
  }

  @Override
  public PushAuthenticationManager get() {
    // Resolution happens at each get(), so a provider that throws fails this call rather than
    // factory creation. Arguments are passed by position in field-declaration order, with the
    // RefreshTokenManager first and DefaultOptions last.
    return new PushAuthenticationManager(refreshTokenManagerProvider.get(), authRequestRouterProvider.get(), pushAuthenticatorProvider.get(), profileTokenStoreProvider.get(), registrationFlowProvider.get(), mobileAuthenticationErrorMapperProvider.get(), defaultOptionsProvider.get());
  }
}
