/*
 * Callable that reads the legacy device key through KeyManager2, so the read happens only when the
 * callable is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class EncryptedDataCallable implements Callable {

    private final KeyManager2 keyManager;

    public EncryptedDataCallable(KeyManager2 keyManager) {
        this.keyManager = keyManager;
    }

    @Override
    public final Object call() {
        return KeyManager2.getLegacyDeviceKey(keyManager);
    }
}
