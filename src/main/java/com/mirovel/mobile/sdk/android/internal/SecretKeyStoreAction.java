/*
 * Action that writes the held SecretKey into SecretKeyStore under the given alias and password
 * each time run is called, so the write waits until a stream invokes it. The password array is
 * held by reference, so changes made to it before run change the password that is used.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

import javax.crypto.SecretKey;

final class SecretKeyStoreAction implements Action {
    private final String alias;
    private final SecretKeyStore secureStorage;
    private final SecretKey key;
    private final char[] password;

    public SecretKeyStoreAction(SecretKeyStore store, SecretKey secretKey, String keyAlias, char[] keyPassword) {
        this.secureStorage = store;
        this.key = secretKey;
        this.alias = keyAlias;
        this.password = keyPassword;
    }

    @Override
    public void run() {
        SecretKeyStore.storeSecretKey(this.secureStorage, this.key, this.alias, this.password);
    }
}
