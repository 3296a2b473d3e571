/*
 * Rx Action whose run() only calls onSuccess on the captured handler; it passes no value, and an
 * exception from onSuccess propagates out of run.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class DenyPushRequestAction implements Action {

    private final MirovelDenyMobileAuthWithPushRequestHandler handler;

    public DenyPushRequestAction(final MirovelDenyMobileAuthWithPushRequestHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        handler.onSuccess();
    }
}
