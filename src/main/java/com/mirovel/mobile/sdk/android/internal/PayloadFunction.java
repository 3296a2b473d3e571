/*
 * An RxJava Function that takes the server's handshake bytes and passes them, with a stored client
 * key pair and version, to completeHandshake to finish payload-encryption setup.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PayloadFunction implements Function {
    private final PayloadEncryptionHandshaker handshaker;
    private final ClientStore2.ClientKeyPair clientKeyPair;
    private final Version version;

    public PayloadFunction(PayloadEncryptionHandshaker payloadEncryptionHandshaker, ClientStore2.ClientKeyPair clientKeyPair, Version version) {
        this.handshaker = payloadEncryptionHandshaker;
        this.clientKeyPair = clientKeyPair;
        this.version = version;
    }

    /**
     * The stream value must be a byte array, or the cast throws ClassCastException.
     */
    @Override
    public final Object apply(Object obj) {
        return PayloadEncryptionHandshaker.completeHandshake(this.handshaker, this.clientKeyPair, this.version, (byte[]) obj);
    }
}
