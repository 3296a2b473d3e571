package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Action;

/**
 * Adapts FingerprintAuthenticator.finishWithSuccess to an Rx Action, binding the authenticator and
 * the request handler it is called with.
 */
final class TokenStoredAction implements Action {
    private final FingerprintAuthenticator authenticator;
    private final MirovelFingerprintAuthenticationRequestHandler handler;

    public TokenStoredAction(FingerprintAuthenticator authenticator,
                          MirovelFingerprintAuthenticationRequestHandler handler) {
        this.authenticator = authenticator;
        this.handler = handler;
    }

    @Override
    public void run() {
        FingerprintAuthenticator.finishWithSuccess(authenticator, handler);
    }
}
