/*
 * Rx error consumer that converts the incoming Throwable with PushEnrollmentErrorMapper and passes
 * the result to the push enrollment handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class ErrorConsumer4 implements Consumer {
    private final MirovelMobileAuthWithPushEnrollmentHandler handler;
    private final PushEnrollmentAuthenticator callback;

    @Override
    public void accept(Object o) {
        // The Consumer is raw, so the value arrives as Object; anything that is not a Throwable
        // throws ClassCastException here.
        this.handler.onError(PushEnrollmentErrorMapper.toPushEnrollmentError((Throwable) o));
    }

    public ErrorConsumer4(final MirovelMobileAuthWithPushEnrollmentHandler handler, final PushEnrollmentAuthenticator callback) {
        this.handler = handler;
        this.callback = callback;
    }
}
