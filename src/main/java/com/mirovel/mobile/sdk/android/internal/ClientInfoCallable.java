/*
 * A Callable that delegates to SecuritySettingsStorage.generateEncodedKey for its storage object,
 * so the key is produced only when call runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ClientInfoCallable implements Callable<String> {

    private final SecuritySettingsStorage service;

    public ClientInfoCallable(SecuritySettingsStorage service) {
        this.service = service;
    }

    @Override
    public final String call() {
        return SecuritySettingsStorage.generateEncodedKey(service);
    }
}
