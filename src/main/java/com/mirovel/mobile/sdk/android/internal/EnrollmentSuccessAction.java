/*
 * Wraps an enrollment handler as an RxJava Action. Each run calls the handler's onSuccess once,
 * with no arguments.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;

import io.reactivex.rxjava3.functions.Action;

final class EnrollmentSuccessAction implements Action {

    private final MirovelMobileAuthEnrollmentHandler handler;

    public EnrollmentSuccessAction(MirovelMobileAuthEnrollmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.onSuccess();
    }
}
