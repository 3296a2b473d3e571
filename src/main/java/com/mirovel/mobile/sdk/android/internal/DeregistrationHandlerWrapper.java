/*
 * Decorates an authenticator deregistration handler so that a completion callback runs before the
 * outcome is forwarded. Success and error both invoke onComplete first and then pass the same
 * result to the delegate. The Companion holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeregistrationHandlerWrapper implements MirovelAuthenticatorDeregistrationHandler {
    public static final Companion companion = new Companion((byte) 0);
    private final MirovelAuthenticatorDeregistrationHandler handler;
    private final Function0<Unit> onComplete;

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    public DeregistrationHandlerWrapper(MirovelAuthenticatorDeregistrationHandler handler, Function0<Unit> onComplete) {
        this.handler = handler;
        this.onComplete = onComplete;
    }

    /**
     * If onComplete throws, the delegate is never told of the result.
     */
    @Override
    public final void onSuccess() {
        this.onComplete.invoke();
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelAuthenticatorDeregistrationError mirovelAuthenticatorDeregistrationError) {
        this.onComplete.invoke();
        this.handler.onError(mirovelAuthenticatorDeregistrationError);
    }
}
