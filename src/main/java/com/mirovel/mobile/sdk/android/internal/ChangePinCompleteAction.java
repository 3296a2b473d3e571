/*
 * RxJava Action that runs when a change-PIN stream completes and reports success to the change-PIN
 * handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelChangePinHandler;

import io.reactivex.rxjava3.functions.Action;

final class ChangePinCompleteAction implements Action {
    private final MirovelChangePinHandler handler;

    public ChangePinCompleteAction(MirovelChangePinHandler mirovelChangePinHandler) {
        this.handler = mirovelChangePinHandler;
    }

    @Override
    public final void run() {
        // It receives no value, so it can only signal that the stream ended without error.
        this.handler.onSuccess();
    }
}
