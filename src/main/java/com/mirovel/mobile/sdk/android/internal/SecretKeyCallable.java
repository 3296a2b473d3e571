package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

/**
 * Defers EcdsaKeyManager.generateDevicePublicKey until call(), so a GeneralSecurityException surfaces from
 * call() rather than earlier.
 */
final class SecretKeyCallable implements Callable {

    private final EcdsaKeyManager target;

    public SecretKeyCallable(EcdsaKeyManager target) {
        this.target = target;
    }

    @Override
    public final Object call() throws GeneralSecurityException {
        return EcdsaKeyManager.generateDevicePublicKey(this.target);
    }
}
