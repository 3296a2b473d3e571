/*
 * RxJava error consumer for a PIN answer. It casts the incoming value to Throwable, finishes
 * authentication on the request handler, then passes the listener the
 * MobileAuthenticationErrorMapper translation of the throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushPinFailureConsumer implements Consumer {

  private final MobileAuthWithPushPinHandler handler;
  private final MirovelMobileAuthWithPushPinRequestHandler requestHandler;
  private final CustomAuthenticationFlow.Listener listener;

  @Override
  public final void accept(final Object value) {
    final MirovelMobileAuthWithPushPinRequestHandler requestHandler = this.requestHandler;

    final CustomAuthenticationFlow.Listener listener = this.listener;

    // A value that is not a Throwable raises ClassCastException before finishAuthentication runs,
    // so the request handler is not finished in that case.
    final Throwable throwable = (Throwable) value;
    requestHandler.finishAuthentication();
    // The listener receives the mapped error, never the raw throwable.
    listener.onFailure(MobileAuthenticationErrorMapper.toMobileAuthenticationError(throwable));
  }

  public PushPinFailureConsumer(final MobileAuthWithPushPinHandler handler, final MirovelMobileAuthWithPushPinRequestHandler requestHandler,
      final CustomAuthenticationFlow.Listener listener) {
    this.handler = handler;
    this.requestHandler = requestHandler;
    this.listener = listener;
  }
}
