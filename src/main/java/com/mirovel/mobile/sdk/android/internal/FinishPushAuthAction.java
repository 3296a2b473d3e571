/*
 * An RxJava Action that completes a push-with-PIN authentication. It first tells the request
 * handler to finish, then tells the listener.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class FinishPushAuthAction implements Action {

  private final MirovelMobileAuthWithPushPinRequestHandler handler;
  private final CustomAuthenticationFlow.Listener callback;
  
  public FinishPushAuthAction(final MirovelMobileAuthWithPushPinRequestHandler handler,
                       final CustomAuthenticationFlow.Listener callback) {
    this.handler = handler;
    this.callback = callback;
  }

  @Override
  public void run() {
    // The handler is finished before the listener is notified. A listener reacting to onCustomInfo
    // therefore sees the authentication already finished.
    handler.finishAuthentication();
    // Null is passed because this path carries no custom info to report.
    callback.onCustomInfo(null);
  }
}
