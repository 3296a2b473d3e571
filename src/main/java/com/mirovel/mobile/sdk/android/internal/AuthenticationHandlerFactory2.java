/*
 * A Dagger provision factory that builds a new PinAuthenticator from ten injected providers. The
 * static create method is the only way to get an instance. Each call to get asks every provider
 * for a value and passes the values to the PinAuthenticator constructor in a fixed order.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so the generated component calls get whenever it needs a
 * PinAuthenticator. This class keeps no instance of its own, so any scoping is decided by the
 * component.
 */
public final class AuthenticationHandlerFactory2 implements Factory<PinAuthenticator> {

  private final Provider<AuthenticatorRegistry> authenticatorRegistryProvider;
  private final Provider<RefreshTokenManager> refreshTokenManagerProvider;
  private final Provider<AuthInfoRepository> authInfoRepositoryProvider;
  /**
   * The storage provider supplies a ProfileStorageRepository. It is the fourth constructor
   * argument.
   */
  private final Provider<ProfileStorageRepository> storageProvider;
  private final Provider<RegistrationManager2> registrationManagerProvider;
  private final Provider<AuthenticationErrorMapper> errorMapperProvider;
  private final Provider<ProfileErrorRecovery> recoveryProvider;
  private final Provider<ErrorTransformers> errorTransformersProvider;
  /**
   * Despite its name, this provider supplies the RequestHandlerRegistry, which is the ninth
   * argument.
   */
  private final Provider<RequestHandlerRegistry> requestProvider;
  /**
   * Supplies the last constructor argument.
   */
  private final Provider<SingletonService> singletonServiceProvider;

  /**
   * Private, so callers must go through create. Each provider is stored as given, and none is
   * resolved at this point.
   */
  private AuthenticationHandlerFactory2(Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
                                        Provider<RefreshTokenManager> refreshTokenManagerProvider,
                                        Provider<AuthInfoRepository> authInfoRepositoryProvider,
                                        Provider<ProfileStorageRepository> storageProvider,
                                        Provider<RegistrationManager2> registrationManagerProvider,
                                        Provider<AuthenticationErrorMapper> errorMapperProvider,
                                        Provider<ProfileErrorRecovery> recoveryProvider,
                                        Provider<ErrorTransformers> errorTransformersProvider,
                                        Provider<RequestHandlerRegistry> requestProvider,
                                        Provider<SingletonService> singletonServiceProvider) {
    this.authenticatorRegistryProvider = authenticatorRegistryProvider;
    this.refreshTokenManagerProvider = refreshTokenManagerProvider;
    this.authInfoRepositoryProvider = authInfoRepositoryProvider;
    this.storageProvider = storageProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.recoveryProvider = recoveryProvider;
    this.errorTransformersProvider = errorTransformersProvider;
    this.requestProvider = requestProvider;
    this.singletonServiceProvider = singletonServiceProvider;
  }

  /**
   * Wraps the ten providers in a new factory without calling any of them. Dependencies are
   * therefore resolved lazily, on the first call to get.
   */
  public static AuthenticationHandlerFactory2 create(Provider<AuthenticatorRegistry> authenticatorRegistryProvider,
                                                     Provider<RefreshTokenManager> refreshTokenManagerProvider,
                                                     Provider<AuthInfoRepository> authInfoRepositoryProvider,
                                                     Provider<ProfileStorageRepository> storageProvider,
                                                     Provider<RegistrationManager2> registrationManagerProvider,
                                                     Provider<AuthenticationErrorMapper> errorMapperProvider,
                                                     Provider<ProfileErrorRecovery> recoveryProvider,
                                                     Provider<ErrorTransformers> errorTransformersProvider,
                                                     Provider<RequestHandlerRegistry> requestProvider,
                                                     Provider<SingletonService> singletonServiceProvider) {
    return new AuthenticationHandlerFactory2(authenticatorRegistryProvider,
        refreshTokenManagerProvider,
        authInfoRepositoryProvider,
        storageProvider,
        registrationManagerProvider,
        errorMapperProvider,
        recoveryProvider,
        errorTransformersProvider,
        requestProvider,
        singletonServiceProvider);
  }

  /**
   * Builds a new PinAuthenticator on each call and caches nothing. Every provider's get is invoked
   * once per call, in the order the arguments are listed. For example, two calls to get produce
   * two separate PinAuthenticator objects, and a provider that is unscoped also yields fresh
   * dependencies each time.
   */
  @Override
  public PinAuthenticator get() {
    return new PinAuthenticator(authenticatorRegistryProvider.get(),
        refreshTokenManagerProvider.get(),
        authInfoRepositoryProvider.get(),
        storageProvider.get(),
        registrationManagerProvider.get(),
        errorMapperProvider.get(),
        recoveryProvider.get(),
        errorTransformersProvider.get(),
        requestProvider.get(),
        singletonServiceProvider.get());
  }
}
