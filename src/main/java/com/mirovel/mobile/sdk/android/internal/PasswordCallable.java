/*
 * Callable that reads a secret key from SecretKeyStore for the held alias and password only when
 * called; the password array is held by reference, so changes to it before then affect the read.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class PasswordCallable implements Callable {
    private final String alias;
    private final SecretKeyStore secureStorage;
    private final char[] password;

    public PasswordCallable(SecretKeyStore store, char[] keyPassword, String keyAlias) {
        this.secureStorage = store;
        this.password = keyPassword;
        this.alias = keyAlias;
    }

    @Override
    public Object call() {
        return SecretKeyStore.readSecretKey(this.secureStorage, this.password, this.alias);
    }
}
