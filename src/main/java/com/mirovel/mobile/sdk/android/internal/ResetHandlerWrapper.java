/*
 * Wraps a MirovelResetHandler so that a finish callback runs before either outcome reaches it.
 * onSuccess and onError both invoke onFinish first and then pass the same argument to the
 * delegate. If onFinish throws, the delegate is not called.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetHandlerWrapper implements MirovelResetHandler {

    /**
     * Holds one ConstructorMarker instance, made through its public byte constructor.
     */
    public static final ConstructorMarker Companion = new ConstructorMarker((byte) 0);

    private final MirovelResetHandler delegate;
    private final Function0<Unit> onFinish;

    public ResetHandlerWrapper(MirovelResetHandler delegate, Function0<Unit> onFinish) {
        this.delegate = delegate;
        this.onFinish = onFinish;
    }

    @Override
    public final void onSuccess(Set<UserProfile> userProfile) {
        this.onFinish.invoke();
        this.delegate.onSuccess(userProfile);
    }

    @Override
    public final void onError(MirovelResetError error) {
        this.onFinish.invoke();
        this.delegate.onError(error);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        /**
         * The byte argument is ignored; this constructor only forwards to the private one.
         */
        public ConstructorMarker(byte marker) {
            this();
        }
    }
}
