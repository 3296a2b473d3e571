/*
 * Dagger factory that assembles AuthenticatorOperations from ten dependencies: profile token
 * store, user profile holder, custom authenticator manager, authenticator repository, user data
 * store, custom authentication finisher, error mapper, request handler registry, default options
 * and auth info repository. create() forwards its arguments unchanged to the private constructor,
 * which keeps them as providers. get() resolves each one and calls the AuthenticatorOperations
 * constructor with them in that same order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() resolves every provider again and builds a new AuthenticatorOperations, so nothing is
 * shared between calls.
 */
public final class MobileAuthCustomHandlerFactory implements Factory {

  /**
   * Fields, constructor parameters, create() parameters and get() arguments all follow one order,
   * so adding or removing a dependency means editing all four places together.
   */
  private final Provider<ProfileTokenStore> profileTokenStoreProvider;
  private final Provider<UserProfileHolder> userProfileHolderProvider;
  private final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider;
  private final Provider<AuthenticatorRepository> authenticatorRepositoryProvider;
  private final Provider<UserDataStore2> userDataStoreProvider;
  private final Provider<CustomAuthenticationFinisher> customAuthenticationFinisherProvider;
  private final Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider;
  private final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider;
  private final Provider<DefaultOptions> defaultOptionsProvider;
  private final Provider<AuthInfoRepository> authInfoRepositoryProvider;

  /**
   * The providers are stored without being resolved, so dependencies are looked up only when get()
   * runs.
   */
  private MobileAuthCustomHandlerFactory(final Provider<ProfileTokenStore> profileTokenStoreProvider, final Provider<UserProfileHolder> userProfileHolderProvider,
      final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider,
      final Provider<AuthenticatorRepository> authenticatorRepositoryProvider, final Provider<UserDataStore2> userDataStoreProvider,
      final Provider<CustomAuthenticationFinisher> customAuthenticationFinisherProvider,
      final Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider,
      final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, final Provider<DefaultOptions> defaultOptionsProvider,
      final Provider<AuthInfoRepository> authInfoRepositoryProvider) {
    // Plain assignments with no null checks: a null provider is kept and only fails, with a
    // NullPointerException, when get() calls it.
    this.profileTokenStoreProvider = profileTokenStoreProvider;
    this.userProfileHolderProvider = userProfileHolderProvider;
    this.customAuthenticatorManagerProvider = customAuthenticatorManagerProvider;
    this.authenticatorRepositoryProvider = authenticatorRepositoryProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.customAuthenticationFinisherProvider = customAuthenticationFinisherProvider;
    this.mobileAuthenticationErrorMapperProvider = mobileAuthenticationErrorMapperProvider;
    this.requestHandlerRegistryProvider = requestHandlerRegistryProvider;
    this.defaultOptionsProvider = defaultOptionsProvider;
    // The fields are final, so the providers a factory uses never change after construction.
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
  }

  /**
   * Static creation method. The provider order here must match the constructor, which passes them
   * on unchanged.
   */
  public static MobileAuthCustomHandlerFactory create(final Provider<ProfileTokenStore> profileTokenStoreProvider1,
      final Provider<UserProfileHolder> userProfileHolderProvider1, final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider1,
      final Provider<AuthenticatorRepository> authenticatorRepositoryProvider1, final Provider<UserDataStore2> userDataStoreProvider,
      final Provider<CustomAuthenticationFinisher> customAuthenticationFinisherProvider,
      final Provider<MobileAuthenticationErrorMapper> mobileAuthenticationErrorMapperProvider,
      final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider, final Provider<DefaultOptions> defaultOptionsProvider,
      final Provider<AuthInfoRepository> authInfoRepositoryProvider) {
    // Each create() call returns a new factory; two factories built from the same providers share
    // whatever those providers share.
    return new MobileAuthCustomHandlerFactory(profileTokenStoreProvider1, userProfileHolderProvider1, customAuthenticatorManagerProvider1,
        authenticatorRepositoryProvider1, userDataStoreProvider, customAuthenticationFinisherProvider, mobileAuthenticationErrorMapperProvider,
        requestHandlerRegistryProvider, defaultOptionsProvider, authInfoRepositoryProvider);
  }

  /**
   * Declared to return Object because the class implements the raw Factory type, so callers cast
   * the result to AuthenticatorOperations.
   */
  @Override
  public final Object get() {
    // The argument order must match the AuthenticatorOperations constructor, and several arguments
    // have types that could be confused. A provider that fails to resolve throws from get().
    final AuthenticatorOperations authenticatorOperations = new AuthenticatorOperations(profileTokenStoreProvider.get(),
        userProfileHolderProvider.get(),
        customAuthenticatorManagerProvider.get(),
        authenticatorRepositoryProvider.get(),
        userDataStoreProvider.get(),
        customAuthenticationFinisherProvider.get(),
        mobileAuthenticationErrorMapperProvider.get(),
        requestHandlerRegistryProvider.get(),
        defaultOptionsProvider.get(),
        authInfoRepositoryProvider.get());
    // Nothing happens between construction and return, so the caller receives the object exactly
    // as its constructor left it.
    return authenticatorOperations;
  }
}
