/*
 * A Dagger factory that assembles an AuthRequestRouter from seven providers. They supply the PIN
 * and fingerprint authenticators, a helper, two mobile-auth handlers, a push coordinator and
 * authenticator operations. The providers are captured once through create(), and each get()
 * resolves all seven and passes them in order to a new router.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory9 implements Factory {
  /**
   * Providers are kept instead of instances, so resolution waits until get() and happens again on
   * every call.
   */
  private final Provider<PinAuthenticator> pinAuthenticatorProvider;
  private final Provider<FingerprintAuthenticator> fingerprintAuthenticatorProvider;
  private final Provider<AuthenticatorHelper> authenticatorHelperProvider;
  private final Provider<MobileAuthHandler> mobileAuthHandlerProvider;
  private final Provider<MobileAuthWithPushPinHandler> pushPinHandlerProvider;
  private final Provider<PushAuthCoordinator> pushAuthCoordinatorProvider;
  private final Provider<AuthenticatorOperations> authenticatorOperationsProvider;

  /**
   * Private, so instances come only through create(), which passes its arguments on in the same
   * order.
   */
  private ServiceFactory9(Provider<PinAuthenticator> pinAuthenticator, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticatorHelper> authenticatorHelper, Provider<MobileAuthHandler> mobileAuthHandler, Provider<MobileAuthWithPushPinHandler> mobileAuthWithPushPinHandler, Provider<PushAuthCoordinator> pushAuthCoordinator, Provider<AuthenticatorOperations> authenticatorOperations) {
    this.pinAuthenticatorProvider = pinAuthenticator;
    this.fingerprintAuthenticatorProvider = fingerprintAuthenticator;
    this.authenticatorHelperProvider = authenticatorHelper;
    this.mobileAuthHandlerProvider = mobileAuthHandler;
    this.pushPinHandlerProvider = mobileAuthWithPushPinHandler;
    this.pushAuthCoordinatorProvider = pushAuthCoordinator;
    this.authenticatorOperationsProvider = authenticatorOperations;
  }

  public static ServiceFactory9 create(Provider<PinAuthenticator> pinAuthenticator, Provider<FingerprintAuthenticator> fingerprintAuthenticator, Provider<AuthenticatorHelper> authenticatorHelper, Provider<MobileAuthHandler> mobileAuthHandler, Provider<MobileAuthWithPushPinHandler> mobileAuthWithPushPinHandler, Provider<PushAuthCoordinator> pushAuthCoordinator, Provider<AuthenticatorOperations> authenticatorOperations) {
    return new ServiceFactory9(pinAuthenticator, fingerprintAuthenticator, authenticatorHelper, mobileAuthHandler, mobileAuthWithPushPinHandler, pushAuthCoordinator, authenticatorOperations);
  }

  @Override
  public final Object get() {
    // The argument order here is what the router constructor receives. Providers are resolved left
    // to right, and whether each one yields a new or a shared object depends on that provider.
    return new AuthRequestRouter(this.pinAuthenticatorProvider.get(), this.fingerprintAuthenticatorProvider.get(), this.authenticatorHelperProvider.get(), this.mobileAuthHandlerProvider.get(), this.pushPinHandlerProvider.get(), this.pushAuthCoordinatorProvider.get(), this.authenticatorOperationsProvider.get());
  }
}
