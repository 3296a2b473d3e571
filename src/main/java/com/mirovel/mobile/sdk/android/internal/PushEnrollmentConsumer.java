/*
 * Consumer that ignores the emitted value. On each emission it calls
 * PushEnrollmentAuthenticator.access$3700 with the authenticator, the state string and the
 * enrollment handler captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushEnrollmentConsumer implements Consumer<Object> {
  private final PushEnrollmentAuthenticator manager;
  private final String state;
  private final MirovelMobileAuthWithPushEnrollmentHandler handler;

  public PushEnrollmentConsumer(PushEnrollmentAuthenticator manager, String state,
      MirovelMobileAuthWithPushEnrollmentHandler handler) {
    this.manager = manager;
    this.state = state;
    this.handler = handler;
  }

  @Override
  public final void accept(Object result) {
    // The result argument is not forwarded; only the arrival of a value triggers the call.
    PushEnrollmentAuthenticator.access$3700(manager, state, handler);
  }
}
