package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * When run, asks storage to load the key store for this user, passing the pin array as held, not a
 * copy.
 */
final class StorePinAction implements Action {

    private final SecretKeyStore storage;
    private final String userId;
    private final char[] pin;

    public StorePinAction(final SecretKeyStore storage,
                          final String userId,
                          final char[] pin) {
        this.storage = storage;
        this.userId = userId;
        this.pin = pin;
    }

    @Override
    public void run() {
        SecretKeyStore.loadKeyStore(storage, userId, pin);
    }
}
