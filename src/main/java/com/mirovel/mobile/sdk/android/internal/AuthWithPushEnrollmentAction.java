/*
 * Wraps a MirovelMobileAuthWithPushEnrollmentHandler as an RxJava Action: each run calls the
 * handler's onSuccess, and the handler given at construction is the only state held.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;

import io.reactivex.rxjava3.functions.Action;

final class AuthWithPushEnrollmentAction implements Action {

    private final MirovelMobileAuthWithPushEnrollmentHandler handler;

    public AuthWithPushEnrollmentAction(final MirovelMobileAuthWithPushEnrollmentHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        this.handler.onSuccess();
    }
}
