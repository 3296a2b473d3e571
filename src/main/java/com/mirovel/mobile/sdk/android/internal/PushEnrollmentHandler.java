/*
 * Wraps a push enrollment handler so that the onFinished callback runs first, on success and on
 * error alike. After that, the result is passed unchanged to the wrapped handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithPushEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushEnrollmentHandler implements MirovelMobileAuthWithPushEnrollmentHandler {

    public static final Companion marker = new Companion((byte) 0);

    private final MirovelMobileAuthWithPushEnrollmentHandler handler;

    private final Function0<Unit> onFinished;

    public PushEnrollmentHandler(MirovelMobileAuthWithPushEnrollmentHandler handler, Function0<Unit> onFinished) {
        this.handler = handler;
        this.onFinished = onFinished;
    }

    @Override
    public final void onSuccess() {
        // Because onFinished runs before delegating, its work is done by the time the wrapped
        // handler is notified. If onFinished throws, the wrapped handler is not called.
        this.onFinished.invoke();
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelMobileAuthWithPushEnrollmentError e) {
        this.onFinished.invoke();
        this.handler.onError(e);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }
}
