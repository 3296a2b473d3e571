/*
 * Reports the push-PIN attempt count to the app's request handler when it runs as an RxJava
 * Action, such as the completion callback in MobileAuthWithPushPinHandler.handleResponseError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;
import com.mirovel.mobile.sdk.android.model.entity.AuthenticationAttemptCounter;

import io.reactivex.rxjava3.functions.Action;

final class AttemptCounterNotifier implements Action {

  private final MirovelMobileAuthWithPushPinRequestHandler handler;
  private final AuthorizationAttemptCounter attemptCounterProvider;

  @Override
  public final void run() {
    final MirovelMobileAuthWithPushPinRequestHandler handler = this.handler;
    final AuthorizationAttemptCounter attemptCounter = attemptCounterProvider;
    // The count is read on each run, not at construction, so it shows any increment that finished
    // upstream.
    final int attempts = attemptCounter.getAttempts();
    // The constructor takes the maximum first and the current count second.
    handler.onNextAuthenticationAttempt(new AuthenticationAttemptCounter(attemptCounter.getMaxAttempts(), attempts));
  }

  public AttemptCounterNotifier(final MirovelMobileAuthWithPushPinRequestHandler handler, final AuthorizationAttemptCounter attemptCounterProvider) {
    this.handler = handler;
    this.attemptCounterProvider = attemptCounterProvider;
  }
}
