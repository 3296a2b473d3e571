/*
 * Each call recomputes EcdsaKeyManager.toKeyCoordinates from the same public key and manager, and
 * nothing is cached between calls. Running it on a background scheduler moves that conversion off
 * the caller's thread.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.interfaces.ECPublicKey;
import java.util.concurrent.Callable;

/**
 * Defers toKeyCoordinates until call(); the key and manager are fixed at construction.
 */
final class PublicKeyDecryptCallable implements Callable<EcdsaKey> {

    private final ECPublicKey publicKey;
    private final EcdsaKeyManager target;

    public PublicKeyDecryptCallable(ECPublicKey publicKey, EcdsaKeyManager target) {
        this.publicKey = publicKey;
        this.target = target;
    }

    @Override
    public final EcdsaKey call() {
        return EcdsaKeyManager.toKeyCoordinates(this.publicKey, this.target);
    }
}
