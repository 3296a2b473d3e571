/*
 * RxJava error consumer for enrollment: each Throwable is converted by EnrollmentErrorMapper into
 * an enrollment error and delivered to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class MobileAuthEnrollmentErrorConsumer implements Consumer<Throwable> {
  private final MirovelMobileAuthEnrollmentHandler handler;
  private final MobileAuthEnroller callback;

  public MobileAuthEnrollmentErrorConsumer(final MirovelMobileAuthEnrollmentHandler handler, final MobileAuthEnroller callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void accept(final Throwable error) {
    handler.onError(EnrollmentErrorMapper.toEnrollmentError(error));
  }
}
