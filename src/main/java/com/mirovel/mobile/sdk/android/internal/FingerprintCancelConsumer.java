/*
 * An RxJava Consumer for which only the arrival of a value matters.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FingerprintCancelConsumer implements Consumer {
    private final MirovelFingerprintAuthenticationRequestHandler handler;
    private final FingerprintAuthenticator owner;

    public FingerprintCancelConsumer(FingerprintAuthenticator owner, MirovelFingerprintAuthenticationRequestHandler fingerprintAuthenticationHandler){
        this.owner = owner;
        this.handler = fingerprintAuthenticationHandler;
    }

    @Override
    public final void accept(Object obj){
        // The received element is discarded, so any emission, whatever its type or content,
        // triggers revokeAndFallback with the captured owner and handler.
        FingerprintAuthenticator.revokeAndFallback(this.owner, this.handler);
    }
}
