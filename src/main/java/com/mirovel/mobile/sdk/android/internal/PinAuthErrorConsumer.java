/*
 * Error callback for authenticator registration that closes the PIN request and then reports the
 * failure to the registration handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PinAuthErrorConsumer implements Consumer<Throwable> {

  private final AuthenticatorRegistrationManager loginFlow;
  private final MirovelPinAuthenticationRequestHandler pinHandler;
  private final MirovelAuthenticatorRegistrationHandler registrationHandler;


  public PinAuthErrorConsumer(final AuthenticatorRegistrationManager loginFlow,
      final MirovelPinAuthenticationRequestHandler pinHandler,
      final MirovelAuthenticatorRegistrationHandler registrationHandler) {
    this.loginFlow = loginFlow;
    this.pinHandler = pinHandler;
    this.registrationHandler = registrationHandler;
  }

  @Override
  public final void accept(final Throwable throwable) {
    // Runs first, so the PIN request is finished before the caller hears of the error; if this
    // call throws, onError below is skipped.
    pinHandler.finishAuthentication();
    // The throwable is converted by RegistrationErrorMapper3 before it reaches the handler.
    registrationHandler.onError(RegistrationErrorMapper3.toRegistrationError(throwable));
  }
}
