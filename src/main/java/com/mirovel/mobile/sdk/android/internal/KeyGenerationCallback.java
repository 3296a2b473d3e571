/*
 * Adapts CryptoCallback to a SingleEmitter: the bytes become the Single's value, and a
 * GeneralSecurityException becomes its error. Only the first of these signals reaches subscribers,
 * because the emitter terminates on it.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.security.GeneralSecurityException;

final class KeyGenerationCallback implements CryptoCallback {

    private SingleEmitter emitter;

    KeyGenerationCallback(SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onSuccess(byte[] bytes) {
        this.emitter.onSuccess(bytes);
    }

    @Override
    public final void onError(GeneralSecurityException error) {
        this.emitter.onError(error);
    }
}
