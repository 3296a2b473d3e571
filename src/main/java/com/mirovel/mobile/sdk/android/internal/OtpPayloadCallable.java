package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers decoding of the OTP code until call(); decoding and parsing errors pass to the caller.
 */
final class OtpPayloadCallable implements Callable<OtpAuthResponse> {

  private final MobileAuthWithOtpManager manager;
  private final String otpCode;

  public OtpPayloadCallable(final MobileAuthWithOtpManager manager, final String otpCode) {
    this.manager = manager;
    this.otpCode = otpCode;
  }

  @Override
  public final OtpAuthResponse call() {
    return MobileAuthWithOtpManager.decodeOtpPayload(manager, otpCode);
  }
}
