/*
 * Success callback for a push request answered with a PIN. It receives the AuthToken from the
 * upstream step and passes it, with the captured handler, request, request handler and listener,
 * to the static MobileAuthWithPushPinHandler.respondWithPin.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class PushPinSuccessConsumer implements Consumer<AuthToken> {

  private final MobileAuthWithPushPinHandler handler;
  private final MobileAuthRequest request;
  private final MirovelMobileAuthWithPushPinRequestHandler requestHandler;
  private final CustomAuthenticationFlow.Listener listener;

  public PushPinSuccessConsumer(final MobileAuthWithPushPinHandler handler,
      final MobileAuthRequest request, final MirovelMobileAuthWithPushPinRequestHandler requestHandler,
      final CustomAuthenticationFlow.Listener listener) {
    this.handler = handler;
    this.request = request;
    this.requestHandler = requestHandler;
    this.listener = listener;
  }

  @Override
  public void accept(final AuthToken audienceId) {
    // The handler is passed as an explicit argument because respondWithPin is static and has no
    // instance of its own.
    MobileAuthWithPushPinHandler.respondWithPin(handler, request, requestHandler, listener, audienceId);
  }
}
