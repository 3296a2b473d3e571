package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps the incoming key string to whatever storage.storePin returns for this user id.
 */
final class StoredPinFunction implements Function<String, String> {

    private final SecretKeyStore storage;
    private final String userId;

    public StoredPinFunction(final SecretKeyStore storage, final String userId) {
        this.storage = storage;
        this.userId = userId;
    }

    @Override
    public String apply(final String key) {
        return storage.storePin(userId, key);
    }
}
