/*
 * An RxJava Function that casts each emitted value to HandshakeInitRequest and passes it to
 * initHandshake on the stored handshaker.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class ResultMapper2 implements Function {
    private final PayloadEncryptionHandshaker handshaker;

    public ResultMapper2(PayloadEncryptionHandshaker payloadEncryptionHandshaker) {
        this.handshaker = payloadEncryptionHandshaker;
    }

    @Override
    public final Object apply(Object obj) {
        return PayloadEncryptionHandshaker.initHandshake(this.handshaker, (HandshakeInitRequest) obj);
    }
}
