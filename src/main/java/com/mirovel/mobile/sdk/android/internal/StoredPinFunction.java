package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the incoming key string to what SecretKeyStore.saveBackup returns for this user id.
 */
final class StoredPinFunction implements Function<String, CompletableSource> {

    private final SecretKeyStore storage;
    private final String userId;

    public StoredPinFunction(final SecretKeyStore storage, final String userId) {
        this.storage = storage;
        this.userId = userId;
    }

    @Override
    public CompletableSource apply(final String key) {
        return SecretKeyStore.saveBackup(storage, userId, key);
    }
}
