/*
 * Wraps a mobile authentication handler so that a no-argument callback runs before each result is
 * forwarded. Both onSuccess and onError invoke the callback first and then pass the same argument,
 * unchanged, to the wrapped handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackMobileAuthHandler implements MirovelMobileAuthenticationHandler {

    /**
     * Companion is a ConstructorMarker made through its public byte constructor, and the byte
     * value is not kept.
     */
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);

    private final MirovelMobileAuthenticationHandler handler;
    private final Function0<Unit> callback;

    public CallbackMobileAuthHandler(MirovelMobileAuthenticationHandler handler, Function0<Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(CustomInfo customInfo) {
        // If the callback throws, the wrapped handler is never told of the result.
        callback.invoke();
        handler.onSuccess(customInfo);
    }

    @Override
    public final void onError(MirovelMobileAuthenticationError error) {
        callback.invoke();
        handler.onError(error);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
