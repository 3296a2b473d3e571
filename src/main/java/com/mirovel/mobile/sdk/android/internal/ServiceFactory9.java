package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AuthRequestRouter on each get(), taking every dependency from its provider at that
 * moment.
 */
public final class ServiceFactory9 implements Factory {
  private final Provider<PinAuthenticator> profileProvider;
  private final Provider<FingerprintAuthenticator> storageProvider;
  private final Provider<AuthenticatorHelper> clientProvider;
  private final Provider<MobileAuthHandler> tokenProvider;
  private final Provider<MobileAuthWithPushPinHandler> sessionProvider;
  private final Provider<PushAuthCoordinator> configProvider;
  private final Provider<AuthenticatorOperations> deviceProvider;

  private ServiceFactory9(Provider<PinAuthenticator> pinAuthenticator, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticatorHelper> authenticatorHelper, Provider<MobileAuthHandler> mobileAuthHandler, Provider<MobileAuthWithPushPinHandler> mobileAuthWithPushPinHandler, Provider<PushAuthCoordinator> pushAuthCoordinator, Provider<AuthenticatorOperations> authenticatorOperations) {
    this.profileProvider = pinAuthenticator;
    this.storageProvider = fingerprintAuthenticator;
    this.clientProvider = authenticatorHelper;
    this.tokenProvider = mobileAuthHandler;
    this.sessionProvider = mobileAuthWithPushPinHandler;
    this.configProvider = pushAuthCoordinator;
    this.deviceProvider = authenticatorOperations;
  }

  public static ServiceFactory9 create(Provider<PinAuthenticator> pinAuthenticator, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticatorHelper> authenticatorHelper, Provider<MobileAuthHandler> mobileAuthHandler, Provider<MobileAuthWithPushPinHandler> mobileAuthWithPushPinHandler, Provider<PushAuthCoordinator> pushAuthCoordinator, Provider<AuthenticatorOperations> authenticatorOperations) {
    return new ServiceFactory9(pinAuthenticator, fingerprintAuthenticator, authenticatorHelper, mobileAuthHandler, mobileAuthWithPushPinHandler, pushAuthCoordinator, authenticatorOperations);
  }

  @Override
  public final Object get() {
    // Arguments are passed in constructor order: pin, fingerprint, helper, mobile auth handler,
    // push pin handler, coordinator, operations. Keep this order in step with the
    // AuthRequestRouter constructor.
    return new AuthRequestRouter(this.profileProvider.get(), this.storageProvider.get(), this.clientProvider.get(), this.tokenProvider.get(), this.sessionProvider.get(), this.configProvider.get(), this.deviceProvider.get());
  }
}
