package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers hmacSha256 until subscription, so it runs on the subscribing scheduler. Both arrays
 * are kept as passed in.
 */
final class SignatureCallable implements Callable {

    private final AuthFlowInteractor verifier;
    private final byte[] challenge;
    private final byte[] response;

    public SignatureCallable(AuthFlowInteractor verifier, byte[] challenge, byte[] response) {
        this.verifier = verifier;
        this.challenge = challenge;
        this.response = response;
    }

    @Override
    public final Object call() {
        return AuthFlowInteractor.hmacSha256(verifier, challenge, response);
    }
}
