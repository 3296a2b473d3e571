/*
 * RxJava error consumer for the push enrollment flow. It converts any Throwable into the
 * enrollment error type via PushEnrollmentErrorMapper and reports the result to the handler's
 * onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer7 implements Consumer<Throwable> {
  private final SessionCoordinator owner;
  private final MirovelMobileAuthWithPushEnrollmentHandler handler;

  public ErrorConsumer7(final SessionCoordinator owner, final MirovelMobileAuthWithPushEnrollmentHandler handler) {
    this.owner = owner;
    this.handler = handler;
  }

  @Override
  public void accept(final Throwable throwable) {
    handler.onError(PushEnrollmentErrorMapper.toPushEnrollmentError(throwable));
  }
}
