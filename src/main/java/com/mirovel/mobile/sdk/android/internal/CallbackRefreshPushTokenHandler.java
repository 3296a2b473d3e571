/*
 * Forwards push-token refresh results to a wrapped handler after running a no-argument callback.
 * This happens on both the success path and the error path, and the error object is passed on
 * unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRefreshMobileAuthPushTokenHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRefreshPushTokenHandler implements MirovelRefreshMobileAuthPushTokenHandler {

    /**
     * Companion holds the one ConstructorMarker this class creates, built through the public byte
     * constructor.
     */
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);
    private final MirovelRefreshMobileAuthPushTokenHandler handler;
    private final Function0<Unit> callback;

    public CallbackRefreshPushTokenHandler(MirovelRefreshMobileAuthPushTokenHandler handler, Function0<Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onSuccess() {
        // Order matters: the callback must return normally for the wrapped onSuccess to run.
        callback.invoke();
        handler.onSuccess();
    }

    @Override
    public final void onError(MirovelRefreshMobileAuthPushTokenError error) {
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
