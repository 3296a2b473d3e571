package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new PinAuthenticator on every get(). Nothing is cached here, so any
 * scoping must come from the component.
 */
public final class AuthenticationHandlerFactory2 implements Factory<PinAuthenticator> {

  private final Provider<AuthenticatorRegistry> dataProvider;
  private final Provider<RefreshTokenManager> userProfileProvider;
  private final Provider<AuthInfoRepository> cryptoProvider;
  private final Provider<ProfileStorageRepository> storageProvider;
  private final Provider<RegistrationManager2> registrationManagerProvider;
  private final Provider<AuthenticationErrorMapper> pgpProvider;
  private final Provider<ProfileErrorRecovery> recoveryProvider;
  private final Provider<ErrorTransformers> clockProvider;
  private final Provider<RequestHandlerRegistry> requestProvider;
  private final Provider<SingletonService> configProvider;

  private AuthenticationHandlerFactory2(Provider<AuthenticatorRegistry> dataProvider,
                                        Provider<RefreshTokenManager> userProfileProvider,
                                        Provider<AuthInfoRepository> cryptoProvider,
                                        Provider<ProfileStorageRepository> storageProvider,
                                        Provider<RegistrationManager2> registrationManagerProvider,
                                        Provider<AuthenticationErrorMapper> pgpProvider,
                                        Provider<ProfileErrorRecovery> recoveryProvider,
                                        Provider<ErrorTransformers> clockProvider,
                                        Provider<RequestHandlerRegistry> requestProvider,
                                        Provider<SingletonService> configProvider) {
    this.dataProvider = dataProvider;
    this.userProfileProvider = userProfileProvider;
    this.cryptoProvider = cryptoProvider;
    this.storageProvider = storageProvider;
    this.registrationManagerProvider = registrationManagerProvider;
    this.pgpProvider = pgpProvider;
    this.recoveryProvider = recoveryProvider;
    this.clockProvider = clockProvider;
    this.requestProvider = requestProvider;
    this.configProvider = configProvider;
  }

  /**
   * Static creator used instead of the private constructor. It takes the same ten providers in the
   * same order.
   */
  public static AuthenticationHandlerFactory2 create(Provider<AuthenticatorRegistry> dataProvider,
                                                     Provider<RefreshTokenManager> userProfileProvider,
                                                     Provider<AuthInfoRepository> cryptoProvider,
                                                     Provider<ProfileStorageRepository> storageProvider,
                                                     Provider<RegistrationManager2> registrationManagerProvider,
                                                     Provider<AuthenticationErrorMapper> pgpProvider,
                                                     Provider<ProfileErrorRecovery> recoveryProvider,
                                                     Provider<ErrorTransformers> clockProvider,
                                                     Provider<RequestHandlerRegistry> requestProvider,
                                                     Provider<SingletonService> configProvider) {
    return new AuthenticationHandlerFactory2(dataProvider,
        userProfileProvider,
        cryptoProvider,
        storageProvider,
        registrationManagerProvider,
        pgpProvider,
        recoveryProvider,
        clockProvider,
        requestProvider,
        configProvider);
  }

  @Override
  public PinAuthenticator get() {
    // Argument order must match the PinAuthenticator constructor exactly: registry, refresh token
    // manager, auth info, profile storage, registration manager, error mapper, recovery, error
    // transformers, request handler registry, singleton service. Each call asks every provider
    // anew.
    return new PinAuthenticator(dataProvider.get(),
        userProfileProvider.get(),
        cryptoProvider.get(),
        storageProvider.get(),
        registrationManagerProvider.get(),
        pgpProvider.get(),
        recoveryProvider.get(),
        clockProvider.get(),
        requestProvider.get(),
        configProvider.get());
  }
}
