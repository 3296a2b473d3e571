package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelMobileAuthWithPushPinRequestHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion of an accepted PIN answer: the request handler is closed before the listener hears of
 * the success.
 */
final class PushPinCompletionAction implements Action {

    private final MirovelMobileAuthWithPushPinRequestHandler handler;
    private final CustomAuthenticationFlow.Listener callback;

    public PushPinCompletionAction(final MirovelMobileAuthWithPushPinRequestHandler handler,
                                   final CustomAuthenticationFlow.Listener callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        handler.finishAuthentication();
        callback.onCustomInfo(null);
    }
}
