/*
 * An RxJava Consumer that passes each result, together with the captured owner and handler, to
 * FingerprintAuthenticator.onFingerprintResult.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.request.MirovelFingerprintAuthenticationRequestHandler;

import io.reactivex.rxjava3.functions.Consumer;

final class FingerprintRequestConsumer implements Consumer {
    private final MirovelFingerprintAuthenticationRequestHandler handler;
    private final FingerprintAuthenticator owner;

    public FingerprintRequestConsumer(FingerprintAuthenticator owner, MirovelFingerprintAuthenticationRequestHandler handler){
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) throws CloneNotSupportedException {
        // An element that isn't a FingerprintAuthResult fails with ClassCastException. RxJava's
        // Consumer.accept may throw any Throwable, which is why a checked exception can be
        // declared here.
        FingerprintAuthenticator.onFingerprintResult(this.owner, this.handler, (FingerprintAuthResult)obj);
    }
}
