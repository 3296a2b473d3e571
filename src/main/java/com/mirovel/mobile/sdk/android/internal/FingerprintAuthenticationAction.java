package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

final class FingerprintAuthenticationAction implements Action {
    private final FingerprintAuthenticator session;
    private final MirovelFingerprintAuthenticationRequestHandler handler;

    public FingerprintAuthenticationAction(final FingerprintAuthenticator session, final MirovelFingerprintAuthenticationRequestHandler handler) {
        this.session = session;
        this.handler = handler;
    }

    /**
     * Defers runFingerprintAuthentication until the Rx chain runs this action, on whatever thread
     * subscribes it.
     */
    @Override
    public final void run() {
        FingerprintAuthenticator.runFingerprintAuthentication(this.session, this.handler);
    }
}
