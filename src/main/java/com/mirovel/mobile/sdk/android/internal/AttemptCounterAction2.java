/*
 * Action that reports the next authentication attempt to the PIN request handler: each run wraps
 * the captured AuthorizationAttemptCounter in a new AuthenticationAttemptCounter entity and passes
 * it to onNextAuthenticationAttempt.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelPinAuthenticationRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;

import io.reactivex.rxjava3.functions.Action;

final class AttemptCounterAction2 implements Action {

  private final AuthorizationAttemptCounter counter;
  private final MirovelPinAuthenticationRequestHandler pinHandler;


  public AttemptCounterAction2(
      final AuthorizationAttemptCounter counter,
      final MirovelPinAuthenticationRequestHandler pinHandler) {
    this.counter = counter;
    this.pinHandler = pinHandler;
  }

  @Override
  public final void run() {
    pinHandler.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(counter));
  }
}
