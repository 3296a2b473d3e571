/*
 * Forwards an OTP authentication stream's error to MobileAuthWithOtpManager2.handleError together
 * with the manager and the request handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithOtpRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class OtpAuthErrorConsumer2 implements Consumer<Throwable> {
    private final MobileAuthWithOtpManager2 service;
    private final MirovelMobileAuthWithOtpRequestHandler otpHandler;

    public OtpAuthErrorConsumer2(MobileAuthWithOtpManager2 manager2, MirovelMobileAuthWithOtpRequestHandler requestHandler) {
        this.service = manager2;
        this.otpHandler = requestHandler;
    }

    @Override
    public final void accept(Throwable t) {
        // Delegates all error handling, including what the handler receives, to the manager's
        // static method.
        MobileAuthWithOtpManager2.handleError(this.service, this.otpHandler, t);
    }
}
