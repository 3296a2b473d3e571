/*
 * Error callback for mobile authentication with an OTP. It maps the throwable through the static
 * OtpErrorMapper.mapToOtpError and passes the result to the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class OtpErrorConsumer implements Consumer<Throwable> {

  private final MirovelMobileAuthWithOtpHandler handler;
  private final MobileAuthWithOtpManager manager;

  public OtpErrorConsumer(final MirovelMobileAuthWithOtpHandler handler, final MobileAuthWithOtpManager manager) {
    this.handler = handler;
    this.manager = manager;
  }

  @Override
  public void accept(final Throwable throwable) {
    handler.onError(OtpErrorMapper.mapToOtpError(throwable));
  }
}
