package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticatorDeregistrationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs onComplete before forwarding either deregistration outcome to the wrapped handler.
 */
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

    public DeregistrationHandlerWrapper(MirovelAuthenticatorDeregistrationHandler mirovelAuthenticatorDeregistrationHandler, Function0<Unit> function0) {
        this.handler = mirovelAuthenticatorDeregistrationHandler;
        this.onComplete = function0;
    }

    @Override
    public final void onSuccess() {
        // onComplete runs first. If it throws, the caller's handler is never notified.
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        this.handler.onSuccess();
    }

    @Override
    public final void onError(MirovelAuthenticatorDeregistrationError mirovelAuthenticatorDeregistrationError) {
        // The error path runs the same completion step as success.
        this.onComplete.invoke();
        Unit unit = Unit.INSTANCE;
        this.handler.onError(mirovelAuthenticatorDeregistrationError);
    }
}
