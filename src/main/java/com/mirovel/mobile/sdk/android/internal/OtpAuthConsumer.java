package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class OtpAuthConsumer implements Consumer<OtpAuthResponse> {
   private final MobileAuthWithOtpManager repository;
   private final MirovelMobileAuthWithOtpHandler handler;

   public OtpAuthConsumer(MobileAuthWithOtpManager repository, MirovelMobileAuthWithOtpHandler responseHandler) {
      this.repository = repository;
      this.handler = responseHandler;
   }

   @Override
   public final void accept(OtpAuthResponse otpAuthResponse) {
      // Hands each OTP response, together with the bound handler, to
      // MobileAuthWithOtpManager.access$3800.
      MobileAuthWithOtpManager.access$3800(repository, handler, otpAuthResponse);
   }

}
