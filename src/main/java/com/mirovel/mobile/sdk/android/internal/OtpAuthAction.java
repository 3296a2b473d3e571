/*
 * RxJava Action that, when run, finishes an OTP authentication by passing the captured manager and
 * request handler to MobileAuthWithOtpManager2.completeOtpAuthentication. The static call takes
 * the manager explicitly, so this object holds no logic of its own.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class OtpAuthAction implements Action {

  private final MobileAuthWithOtpManager2 authenticatorFlow;
  private final MirovelMobileAuthWithOtpRequestHandler handler;


  public OtpAuthAction(final MobileAuthWithOtpManager2 authenticatorFlow, final MirovelMobileAuthWithOtpRequestHandler handler) {
    this.authenticatorFlow = authenticatorFlow;
    this.handler = handler;
  }

  @Override
  public final void run() {
    MobileAuthWithOtpManager2.completeOtpAuthentication(authenticatorFlow, handler);
  }
}
