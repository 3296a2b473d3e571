/*
 * Wraps a MirovelPinValidationHandler so that a callback runs before each success or error is
 * forwarded to it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackPinValidationHandler implements MirovelPinValidationHandler {

    public static final Marker MARKER = new Marker((byte) 0);
    private final Function0<Unit> callback;
    private final MirovelPinValidationHandler handler;

    public void onSuccess() {
        // The callback runs first, so if it throws, the wrapped handler is not notified; onError
        // has the same ordering.
        callback.invoke();
        handler.onSuccess();
    }

    public void onError(MirovelPinValidationError error) {
        callback.invoke();
        handler.onError(error);
    }

    public CallbackPinValidationHandler(final MirovelPinValidationHandler handler, final Function0<Unit> callback) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Marker has only a private no-arg constructor and a public one that takes a byte; MARKER is
     * the instance created in this class.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
