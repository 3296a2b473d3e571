package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Each run removes every key from the store, not just one alias.
 */
final class StoreCleanupAction implements Action {
    private final SecretKeyStore owner;

    public StoreCleanupAction(SecretKeyStore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.removeAllKeys();
    }
}
