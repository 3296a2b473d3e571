/*
 * Defers the handshaker's static access$4000 call until call() runs, returning its result
 * unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class SessionRefreshCallable implements Callable
{
    private final PayloadEncryptionHandshaker handshaker;
    
    public SessionRefreshCallable(final PayloadEncryptionHandshaker handshaker) {
        this.handshaker = handshaker;
    }
    
    @Override
    public final Object call() {
        return PayloadEncryptionHandshaker.access$4000(this.handshaker);
    }
}
