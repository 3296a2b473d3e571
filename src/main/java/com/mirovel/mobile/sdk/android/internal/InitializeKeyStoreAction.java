package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Each run starts the store empty, dropping every key, not just one alias.
 */
final class InitializeKeyStoreAction implements Action {
    private final SecretKeyStore owner;

    public InitializeKeyStoreAction(SecretKeyStore owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SecretKeyStore.initializeEmptyKeyStore(owner);
    }
}
