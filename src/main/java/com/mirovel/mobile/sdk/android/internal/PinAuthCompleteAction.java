/*
 * Completion action for PIN-based authenticator registration: when run, it hands both the PIN
 * request handler and the registration handler to
 * RegistrationPinCallback.notifyRegistrationComplete. Both handlers are fixed at construction, so
 * one instance serves one registration's pair of handlers.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class PinAuthCompleteAction implements Action {

  private final MirovelPinAuthenticationRequestHandler pinHandler;
  private final MirovelAuthenticatorRegistrationHandler registrationHandler;


  public PinAuthCompleteAction(
      final MirovelPinAuthenticationRequestHandler pinHandler,
      final MirovelAuthenticatorRegistrationHandler registrationHandler) {
    this.pinHandler = pinHandler;
    this.registrationHandler = registrationHandler;
  }

  @Override
  public final void run() {
    RegistrationPinCallback.notifyRegistrationComplete(pinHandler, registrationHandler);
  }
}
