package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the upstream Boolean to storage.initializeIfMissing with the user id and the pin array held by
 * reference.
 */
final class PinCheckFunction2 implements Function<Boolean, CompletableSource> {

    private final SecretKeyStore storage;
    private final String userId;
    private final char[] pin;

    public PinCheckFunction2(final SecretKeyStore storage, final String userId, final char[] pin) {
        this.storage = storage;
        this.userId = userId;
        this.pin = pin;
    }

    @Override
    public CompletableSource apply(final Boolean result) {
        return SecretKeyStore.initializeIfMissing(storage, userId, pin, result);
    }
}
