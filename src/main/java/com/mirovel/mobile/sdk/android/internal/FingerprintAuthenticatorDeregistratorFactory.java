/*
 * Dagger factory that turns seven providers into a new FingerprintDeregistrar on each get().
 * Because the constructor is private, create is the only way in; it stores the providers, and get
 * resolves them in field order and passes the results by position. Nothing is cached here, so
 * whether two deregistrars share a dependency depends only on each provider's own scope.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get is declared to return Object and callers must cast the
 * result to FingerprintDeregistrar.
 */
public final class FingerprintAuthenticatorDeregistratorFactory implements Factory {

  /**
   * Builds a new FingerprintDeregistrar on every call and asks all seven providers again. The
   * local and provider names do not describe what is passed. Only position counts, and it must
   * match the FingerprintDeregistrar constructor order.
   */
  @Override
  public final Object get() {
    FingerprintTokenManager fingerprintManager = this.authProvider.get();
    AuthInfoRepository pinValidator = this.sessionProvider.get();
    AuthenticatorRegistry authenticatorsCache = this.cacheProvider.get();
    UserDataStore2 authRequestManager = this.storeProvider.get();
    ErrorTransformers callbackExecutor = this.clockProvider.get();
    ProfileErrorRecovery errorHandler = this.tokenProvider.get();
    AuthenticatorDeregistrationErrorMapper errorMapper = this.configProvider.get();
    // All seven values are resolved before the constructor runs, so a provider that throws ends
    // get before any FingerprintDeregistrar exists.
    return new FingerprintDeregistrar(fingerprintManager, pinValidator, authenticatorsCache, authRequestManager, callbackExecutor, errorHandler, errorMapper);
  }

  /**
   * The seven providers are stored as given and read back in the same order by get.
   */
  public static FingerprintAuthenticatorDeregistratorFactory create(Provider<FingerprintTokenManager> authProvider, 
      Provider<AuthInfoRepository> sessionProvider, Provider<AuthenticatorRegistry> cacheProvider, 
      Provider<UserDataStore2> storeProvider, Provider<ErrorTransformers> clockProvider, 
      Provider<ProfileErrorRecovery> tokenProvider, Provider<AuthenticatorDeregistrationErrorMapper> configProvider) {
    return new FingerprintAuthenticatorDeregistratorFactory(authProvider, sessionProvider, cacheProvider, storeProvider, clockProvider, tokenProvider, configProvider);
  }

  /**
   * Private so that instances come only from create; each argument is stored in the field with the
   * same name.
   */
  private FingerprintAuthenticatorDeregistratorFactory(Provider<FingerprintTokenManager> authProvider, 
      Provider<AuthInfoRepository> sessionProvider, Provider<AuthenticatorRegistry> cacheProvider, 
      Provider<UserDataStore2> storeProvider, Provider<ErrorTransformers> clockProvider, 
      Provider<ProfileErrorRecovery> tokenProvider, Provider<AuthenticatorDeregistrationErrorMapper> configProvider) {
    this.authProvider = authProvider;
    this.sessionProvider = sessionProvider;
    this.cacheProvider = cacheProvider;
    this.storeProvider = storeProvider;
    this.clockProvider = clockProvider;
    this.tokenProvider = tokenProvider;
    this.configProvider = configProvider;
  }

  /**
   * The fields keep providers, not resolved values, so dependencies are obtained when get is
   * called rather than when the factory is built.
   */
  private final Provider<FingerprintTokenManager> authProvider;
  private final Provider<AuthInfoRepository> sessionProvider;
  private final Provider<AuthenticatorRegistry> cacheProvider;
  private final Provider<UserDataStore2> storeProvider;
  private final Provider<ErrorTransformers> clockProvider;
  private final Provider<ProfileErrorRecovery> tokenProvider;
  private final Provider<AuthenticatorDeregistrationErrorMapper> configProvider;
}
