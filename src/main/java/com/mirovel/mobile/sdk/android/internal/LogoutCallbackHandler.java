/*
 * Wraps a logout handler so a completion callback runs before either logout outcome is forwarded
 * to it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelLogoutHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutCallbackHandler implements MirovelLogoutHandler {
    public static final Companion Companion = new Companion((byte) 0);
    private final MirovelLogoutHandler handler;
    /**
     * Run once on success and once on error, always before delegation.
     */
    private final Function0<Unit> onComplete;

    public LogoutCallbackHandler(MirovelLogoutHandler mirovelLogoutHandler, Function0<Unit> function0) {
        this.handler = mirovelLogoutHandler;
        this.onComplete = function0;
    }

    @Override
    public final void onSuccess() {
        this.onComplete.invoke();
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelLogoutError mirovelLogoutError) {
        // Failure still triggers the completion callback, so it must not depend on logout having
        // succeeded.
        this.onComplete.invoke();
        this.handler.onError(mirovelLogoutError);
    }

    /**
     * Holds no members; it exists only through the static Companion instance.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
