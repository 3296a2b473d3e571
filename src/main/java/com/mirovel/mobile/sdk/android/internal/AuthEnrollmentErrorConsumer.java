/*
 * Error callback for an enrollment Rx chain: each Throwable it receives is converted by
 * EnrollmentErrorMapper.toEnrollmentError and passed to the handler's onError, so the caller sees
 * an enrollment error rather than the raw exception.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class AuthEnrollmentErrorConsumer implements Consumer<Throwable> {

  private final MobileAuthEnrollmentManager enrollmentService;
  private final MirovelMobileAuthEnrollmentHandler handler;

  public AuthEnrollmentErrorConsumer(final MobileAuthEnrollmentManager enrollmentService, final MirovelMobileAuthEnrollmentHandler handler) {
    this.enrollmentService = enrollmentService;
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable error) {
    handler.onError(EnrollmentErrorMapper.toEnrollmentError(error));
  }
}
