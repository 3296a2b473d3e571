/*
 * Error consumer that passes any Throwable from a fingerprint authentication stream to
 * FingerprintAuthenticator.errorMapper, together with the bound authenticator and request handler.
 * errorMapper decides how the failure reaches the handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FingerprintErrorConsumer implements Consumer<Throwable> {
    private final MirovelFingerprintAuthenticationRequestHandler handler;
    private final FingerprintAuthenticator authenticator;

    public FingerprintErrorConsumer(FingerprintAuthenticator authenticator,
                             MirovelFingerprintAuthenticationRequestHandler handler) {
        this.authenticator = authenticator;
        this.handler = handler;
    }

    @Override
    public void accept(Throwable throwable) {
        FingerprintAuthenticator.errorMapper(authenticator, handler, throwable);
    }
}
