/*
 * Wraps one payload-encryption handshake so it can run later as a Callable. call passes the stored
 * chain, handshaker, name and key pair to the static performHandshake and returns its result
 * unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

import okhttp3.Interceptor;

final class RequestCallable implements Callable {
    private final Interceptor.Chain chain;
    private final PayloadEncryptionHandshaker client;
    private final String name;
    private final ClientPayloadEncryptionHandler.ClientKeyPair type;

    public RequestCallable(Interceptor.Chain chain, PayloadEncryptionHandshaker client, String name, ClientPayloadEncryptionHandler.ClientKeyPair type){
        this.chain = chain;
        this.client = client;
        this.name = name;
        this.type = type;
    }

    @Override
    public final Object call() {
        return PayloadEncryptionHandshaker.performHandshake(chain, client, name, type);
    }
}
