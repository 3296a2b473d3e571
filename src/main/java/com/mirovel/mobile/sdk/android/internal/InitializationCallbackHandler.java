/*
 * Wraps an initialization handler so a completion callback runs before the result is passed on. On
 * success the user profile set goes to the wrapped handler; on error the initialization error
 * does.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelInitializationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializationCallbackHandler implements MirovelInitializationHandler {
    public static final Companion Companion = new Companion((byte) 0);
    private final MirovelInitializationHandler handler;
    /**
     * Invoked once for each outcome, before the wrapped handler is called.
     */
    private final Function0<Unit> onComplete;

    public InitializationCallbackHandler(MirovelInitializationHandler handler, Function0<Unit> onComplete) {
        this.handler = handler;
        this.onComplete = onComplete;
    }

    @Override
    public final void onSuccess(Set<UserProfile> set) {
        // The set is forwarded as the same reference, not copied.
        this.onComplete.invoke();
        this.handler.onSuccess(set);
    }

    @Override
    public final void onError(MirovelInitializationError mirovelInitializationError) {
        // The completion callback runs even on failure, so it cannot assume initialization
        // succeeded.
        this.onComplete.invoke();
        this.handler.onError(mirovelInitializationError);
    }

    /**
     * Has no members; it exists only as the static Companion field.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(byte b) {
            this();
        }
    }
}
