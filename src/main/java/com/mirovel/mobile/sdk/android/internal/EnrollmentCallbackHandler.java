/*
 * Wraps an enrollment handler so that a completion callback runs before each outcome is passed on.
 * Both onSuccess and onError call onComplete first and then forward the same outcome unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthEnrollmentHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnrollmentCallbackHandler implements MirovelMobileAuthEnrollmentHandler {
    public static final Companion Companion = new Companion((byte) 0);
    private final MirovelMobileAuthEnrollmentHandler handler;
    /**
     * Called exactly once for each forwarded result, on success and on error alike.
     */
    private final Function0<Unit> onComplete;

    public EnrollmentCallbackHandler(MirovelMobileAuthEnrollmentHandler mirovelMobileAuthEnrollmentHandler, Function0<Unit> function0) {
        this.handler = mirovelMobileAuthEnrollmentHandler;
        this.onComplete = function0;
    }

    @Override
    public final void onSuccess() {
        // The completion callback runs first, so its work is already done when the wrapped handler
        // learns of success.
        this.onComplete.invoke();
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelMobileAuthEnrollmentError mirovelMobileAuthEnrollmentError) {
        this.onComplete.invoke();
        this.handler.onError(mirovelMobileAuthEnrollmentError);
    }

    /**
     * Has no members and is reached only through the static Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
