/*
 * Rx Action that, when run, calls FingerprintAuthenticator.finishWithFallback with the session and
 * handler captured at construction; creating the action does nothing by itself.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class FingerprintRemovedAction implements Action {
    /**
     * Both fields are set once and passed unchanged to finishWithFallback on every run.
     */
    private final FingerprintAuthenticator session;
    private final MirovelFingerprintAuthenticationRequestHandler handler;

    public FingerprintRemovedAction(final FingerprintAuthenticator session, final MirovelFingerprintAuthenticationRequestHandler handler) {
        this.session = session;
        this.handler = handler;
    }

    /**
     * Defers finishWithFallback until the Rx chain runs this action, on whatever thread
     * subscribes it.
     */
    @Override
    public final void run() {
        FingerprintAuthenticator.finishWithFallback(this.session, this.handler);
    }
}
