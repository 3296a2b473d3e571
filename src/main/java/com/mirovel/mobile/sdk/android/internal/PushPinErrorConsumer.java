/*
 * Error callback for a push request answered with a PIN. It forwards the throwable, together with
 * the request, request handler and listener captured at construction, to failHandlingPush on the
 * push PIN handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushPinErrorConsumer implements Consumer<Throwable> {

  private final MobileAuthWithPushPinHandler handler;
  private final MobileAuthRequest request;
  private final MirovelMobileAuthWithPushPinRequestHandler requestHandler;
  private final CustomAuthenticationFlow.Listener listener;

  public PushPinErrorConsumer(final MobileAuthWithPushPinHandler handler,
      final MobileAuthRequest request, final MirovelMobileAuthWithPushPinRequestHandler requestHandler,
      final CustomAuthenticationFlow.Listener listener) {
    this.handler = handler;
    this.request = request;
    this.requestHandler = requestHandler;
    this.listener = listener;
  }

  @Override
  public void accept(final Throwable throwable) {
    // All failure handling for the push request happens in failHandlingPush; this consumer adds
    // nothing of its own.
    handler.failHandlingPush(request, requestHandler, listener, throwable);
  }
}
