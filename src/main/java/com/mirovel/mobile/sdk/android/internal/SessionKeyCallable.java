package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

/**
 * Defers EcdsaKeyManager.loadDevicePrivateKey until call(), so a GeneralSecurityException surfaces from
 * call() rather than earlier.
 */
final class SessionKeyCallable implements Callable {

    private final EcdsaKeyManager target;

    public SessionKeyCallable(EcdsaKeyManager target) {
        this.target = target;
    }

    @Override
    public final Object call() throws GeneralSecurityException {
        return EcdsaKeyManager.loadDevicePrivateKey(this.target);
    }
}
