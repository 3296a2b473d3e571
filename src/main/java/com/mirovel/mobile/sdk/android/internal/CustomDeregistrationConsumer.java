/*
 * Completes a custom authenticator deregistration. For each action it receives, it calls
 * finishDeregistration with the stored callback and null as the second argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.action.MirovelCustomAuthDeregistrationAction;
import com.mirovel.mobile.sdk.android.handlers.request.callback.MirovelCustomAuthDeregistrationCallback;

import io.reactivex.rxjava3.functions.Consumer;

final class CustomDeregistrationConsumer implements Consumer {

    private final MirovelCustomAuthDeregistrationCallback callback;

    @Override
    public final void accept(Object p1) {
        // The cast assumes the upstream emits MirovelCustomAuthDeregistrationAction; any other
        // type throws ClassCastException here.
        MirovelCustomAuthDeregistrationCallback callback = this.callback;
        ((MirovelCustomAuthDeregistrationAction) p1).finishDeregistration(callback, null);
    }

    public CustomDeregistrationConsumer(MirovelCustomAuthDeregistrationCallback callback) {
        this.callback = callback;
    }
}
