/*
 * Lets an RxJava subscription deliver OtpAuthResponse values to MobileAuthWithOtpManager. The
 * manager and handler are captured at construction, so the static callback gets both on each
 * emission.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class OtpResponseConsumer implements Consumer<OtpAuthResponse> {
   /**
    * Fixed at construction and passed as the first argument to handleOtpResponse on every accept.
    */
   private final MobileAuthWithOtpManager repository;
   private final MirovelMobileAuthWithOtpHandler handler;

   public OtpResponseConsumer(MobileAuthWithOtpManager repository, MirovelMobileAuthWithOtpHandler responseHandler) {
      this.repository = repository;
      this.handler = responseHandler;
   }

   @Override
   public final void accept(OtpAuthResponse otpAuthResponse) {
      // Hands each OTP response, together with the bound handler, to
      // MobileAuthWithOtpManager.handleOtpResponse.
      MobileAuthWithOtpManager.handleOtpResponse(repository, handler, otpAuthResponse);
   }

}
