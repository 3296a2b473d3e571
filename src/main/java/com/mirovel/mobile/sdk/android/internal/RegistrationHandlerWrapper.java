/*
 * Decorates an authenticator registration handler so that a completion callback runs before the
 * outcome is forwarded. Success passes the custom info, and error passes the registration error,
 * to the delegate after onComplete. The Companion holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorRegistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RegistrationHandlerWrapper implements MirovelAuthenticatorRegistrationHandler {
    public static final Companion companion = new Companion((byte) 0);
    private final MirovelAuthenticatorRegistrationHandler handler;
    private final Function0<Unit> onComplete;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public RegistrationHandlerWrapper(MirovelAuthenticatorRegistrationHandler mirovelAuthenticatorRegistrationHandler, Function0<Unit> function0) {
        this.handler = mirovelAuthenticatorRegistrationHandler;
        this.onComplete = function0;
    }

    /**
     * If onComplete throws, the delegate never receives the custom info.
     */
    @Override
    public final void onSuccess(CustomInfo customInfo) {
        this.onComplete.invoke();
        this.handler.onSuccess(customInfo);
    }

    @Override
    public final void onError(MirovelAuthenticatorRegistrationError mirovelAuthenticatorRegistrationError) {
        this.onComplete.invoke();
        this.handler.onError(mirovelAuthenticatorRegistrationError);
    }
}
