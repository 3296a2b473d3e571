/*
 * Decorates an authentication handler so that a completion callback runs before the result is
 * forwarded. Both success and error take the same path: onComplete first, then the delegate with
 * the same arguments. The Companion holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthenticationHandlerWrapper implements MirovelAuthenticationHandler {
    public static final Companion companion = new Companion((byte) 0);
    private final MirovelAuthenticationHandler handler;
    private final Function0<Unit> onComplete;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public AuthenticationHandlerWrapper(MirovelAuthenticationHandler handler, Function0<Unit> onComplete) {
        this.handler = handler;
        this.onComplete = onComplete;
    }

    /**
     * Running onComplete first means its effects are already in place when the caller's handler
     * sees the result; if onComplete throws, the delegate is never called.
     */
    @Override
    public final void onSuccess(UserProfile userProfile, CustomInfo customInfo) {
        this.onComplete.invoke();
        this.handler.onSuccess(userProfile, customInfo);
    }

    @Override
    public final void onError(MirovelAuthenticationError mirovelAuthenticationError) {
        this.onComplete.invoke();
        this.handler.onError(mirovelAuthenticationError);
    }
}
