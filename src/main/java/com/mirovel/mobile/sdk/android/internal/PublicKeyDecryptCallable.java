package com.mirovel.mobile.sdk.android.internal;

import java.security.interfaces.ECPublicKey;
import java.util.concurrent.Callable;

/**
 * Defers decryptWithPublicKey until call(); the key and manager are fixed at construction.
 */
final class PublicKeyDecryptCallable implements Callable<EncodedText> {

    private final ECPublicKey publicKey;
    private final EcdsaKeyManager target;

    public PublicKeyDecryptCallable(ECPublicKey publicKey, EcdsaKeyManager target) {
        this.publicKey = publicKey;
        this.target = target;
    }

    @Override
    public final EncodedText call() {
        return EcdsaKeyManager.decryptWithPublicKey(this.publicKey, this.target);
    }
}
