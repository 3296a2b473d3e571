/*
 * Intercepts registration results on their way to a wrapped handler. Each outcome first triggers a
 * no-argument callback. Then onSuccess forwards the user profile and custom info, or onError
 * forwards the error, exactly as received.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRegistrationHandler implements MirovelRegistrationHandler {

    /**
     * ConstructorMarker's no-argument constructor is private, so Companion gets its instance
     * through the byte overload, which discards the byte.
     */
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);

    private final MirovelRegistrationHandler handler;
    private final Function0<Unit> callback;

    public CallbackRegistrationHandler(MirovelRegistrationHandler handler, Function0<Unit> callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
        // A throwing callback keeps the profile and custom info from reaching the wrapped handler.
        callback.invoke();
        handler.onSuccess(userProfile, customInfo);
    }

    @Override
    public final void onError(MirovelRegistrationError error) {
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
