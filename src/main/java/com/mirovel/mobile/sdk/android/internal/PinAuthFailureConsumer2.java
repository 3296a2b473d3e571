/*
 * Error callback for a failed PIN-backed registration. It forwards the owning
 * RegistrationPinCallback, the profile and both handlers, all captured at construction, to
 * RegistrationPinCallback.handleRegistrationFailure. Unlike PinAuthErrorConsumer it does not call
 * either handler itself, so whatever is done with the handlers happens inside that static method.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

final class PinAuthFailureConsumer2 implements Consumer<Throwable> {

  private final RegistrationPinCallback owner;
  private final UserProfile profile;
  private final MirovelPinAuthenticationRequestHandler pinHandler;
  private final MirovelAuthenticatorRegistrationHandler registrationHandler;


  public PinAuthFailureConsumer2(final RegistrationPinCallback owner,
      final UserProfile profile,
      final MirovelPinAuthenticationRequestHandler pinHandler,
      final MirovelAuthenticatorRegistrationHandler registrationHandler) {
    this.owner = owner;
    this.profile = profile;
    this.pinHandler = pinHandler;
    this.registrationHandler = registrationHandler;
  }

  @Override
  public final void accept(final Throwable throwable) {
    // Argument order follows the static method's signature: owner, profile, PIN handler,
    // registration handler, then the throwable.
    RegistrationPinCallback.handleRegistrationFailure(owner, profile, pinHandler, registrationHandler, throwable);
  }
}
