package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Defers computeDigest until subscription, so it runs on the subscribing scheduler. Both arrays
 * are kept as passed in.
 */
final class SignatureCallable implements Callable {

    private final RegistrationHandler verifier;
    private final byte[] challenge;
    private final byte[] response;

    public SignatureCallable(RegistrationHandler verifier, byte[] challenge, byte[] response) {
        this.verifier = verifier;
        this.challenge = challenge;
        this.response = response;
    }

    @Override
    public final Object call() {
        return RegistrationHandler.computeDigest(verifier, challenge, response);
    }
}
