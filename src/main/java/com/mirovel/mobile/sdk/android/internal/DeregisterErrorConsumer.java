/*
 * Rx error consumer that converts each failure with
 * DeregistrationErrorMapper.toDeregistrationError and passes the result to the deregistration
 * handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeregisterUserProfileHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class DeregisterErrorConsumer implements Consumer {

  private final MirovelDeregisterUserProfileHandler handler;
  private final UserProfileDeregistrar2 errorInfo;

  /**
   * Rx passes a Throwable to an error consumer, so the cast holds whenever this is used as an
   * onError callback.
   */
  @Override
  public final void accept(final Object obj) throws Exception {
    handler.onError(DeregistrationErrorMapper.toDeregistrationError((Throwable) obj));
  }

  public DeregisterErrorConsumer(final MirovelDeregisterUserProfileHandler handler, final UserProfileDeregistrar2 errorInfo) {
    this.handler = handler;
    this.errorInfo = errorInfo;
  }
}
