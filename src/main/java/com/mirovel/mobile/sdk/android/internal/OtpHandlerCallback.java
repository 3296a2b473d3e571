/*
 * Wraps a handler for mobile authentication with OTP. Each success or error first runs a
 * completion callback and then reaches the wrapped handler unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthWithOtpHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OtpHandlerCallback implements MirovelMobileAuthWithOtpHandler {
    public static final Companion Companion = new Companion((byte) 0);
    private final MirovelMobileAuthWithOtpHandler handler;
    /**
     * Called first on both paths, so its work is done before the caller's handler sees the result.
     */
    private final Function0<Unit> onComplete;

    public OtpHandlerCallback(MirovelMobileAuthWithOtpHandler mirovelMobileAuthWithOtpHandler, Function0<Unit> function0) {
        this.handler = mirovelMobileAuthWithOtpHandler;
        this.onComplete = function0;
    }

    @Override
    public final void onSuccess() {
        this.onComplete.invoke();
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelMobileAuthWithOtpError mirovelMobileAuthWithOtpError) {
        // The error object passes through as received; this class does no mapping.
        this.onComplete.invoke();
        this.handler.onError(mirovelMobileAuthWithOtpError);
    }

    /**
     * No fields or methods; it exists only as the static Companion value.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
