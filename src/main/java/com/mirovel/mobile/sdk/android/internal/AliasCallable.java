package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Checks, when call() runs, whether a backup of the key store is kept for the alias.
 */
final class AliasCallable implements Callable<Boolean> {
    private final SecretKeyStore store;
    private final String alias;

    public AliasCallable(final SecretKeyStore store, final String alias) {
        this.store = store;
        this.alias = alias;
    }

    @Override
    public Boolean call() {
        return SecretKeyStore.hasStoredKeyStore(store, alias);
    }
}
