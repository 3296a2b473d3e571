/*
 * Decorates a pending push-request handler so that a no-argument callback fires ahead of every
 * outcome. The request set or the error is then handed to the wrapped handler as received, without
 * filtering or copying.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPendingMobileAuthWithPushRequestsHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackPendingPushRequestsHandler implements MirovelPendingMobileAuthWithPushRequestsHandler {

    /**
     * The public byte constructor of the marker only delegates to its private one, and the byte is
     * unused.
     */
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);

    private final MirovelPendingMobileAuthWithPushRequestsHandler handler;
    private final Function0<Unit> callback;

    public CallbackPendingPushRequestsHandler(MirovelPendingMobileAuthWithPushRequestsHandler handler, Function0<Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Set<MirovelMobileAuthWithPushRequest> requests) {
        // The callback runs first, so the wrapped handler sees the requests only if the callback
        // returns normally.
        callback.invoke();
        handler.onSuccess(requests);
    }

    @Override
    public final void onError(MirovelPendingMobileAuthWithPushRequestError error) {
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
