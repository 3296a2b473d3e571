/*
 * Error consumer for the OTP authentication flow: it maps each Throwable through
 * OtpErrorMapper.mapToOtpError and reports the mapped error to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class OtpAuthErrorConsumer implements Consumer {

  private final MobileAuthWithOtpManager2 flow;
  private final MirovelMobileAuthWithOtpHandler handler;

  @Override
  public final void accept(Object error) {
    // An argument that is not a Throwable throws on the cast, and then the handler is never
    // called.
    this.handler.onError(OtpErrorMapper.mapToOtpError((Throwable)error));
  }

  public OtpAuthErrorConsumer(MobileAuthWithOtpManager2 flow, MirovelMobileAuthWithOtpHandler handler) {
    this.flow = flow;
    this.handler = handler;
  }
}
