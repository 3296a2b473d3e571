/*
 * Callable that delays EcdsaKeyManager.digestBytes on a captured key manager and byte array until
 * call(), so the work runs on whichever thread invokes it. Any GeneralSecurityException goes to
 * that caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

final class ByteArrayCallable3 implements Callable {
    private final EcdsaKeyManager keyManager;
    private final byte[] sender;

    public ByteArrayCallable3(EcdsaKeyManager ecdsaKeyManager, byte[] d2bByteArray) {
        this.keyManager = ecdsaKeyManager;
        this.sender = d2bByteArray;
    }

    @Override
    public final Object call() throws GeneralSecurityException {
        return EcdsaKeyManager.digestBytes(keyManager, sender);
    }
}
