/*
 * On completion, finishes the push request through its handler and then reports to the flow
 * listener with onCustomInfo, passing null as the custom info.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class FinishAuthWithPushAction implements Action {

    private final MirovelMobileAuthWithPushRequestHandler handler;
    private final CustomAuthenticationFlow.Listener callback;

    public FinishAuthWithPushAction(MirovelMobileAuthWithPushRequestHandler handler,
                                    CustomAuthenticationFlow.Listener callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The request is finished before the listener is told, so it is already closed when
        // onCustomInfo runs.
        handler.finishAuthentication();
        callback.onCustomInfo(null);
    }
}
