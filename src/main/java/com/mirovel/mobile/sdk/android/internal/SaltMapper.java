/*
 * Rx Function that binds an AndroidAppIdProvider so a salt byte array can be transformed by
 * AndroidAppIdProvider.mapSalt inside a map step.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class SaltMapper implements Function<byte[], byte[]> {
    private final AndroidAppIdProvider appIdProvider;

    public SaltMapper(AndroidAppIdProvider appIdProvider) {
        this.appIdProvider = appIdProvider;
    }

    @Override
    public byte[] apply(byte[] salt) {
        return AndroidAppIdProvider.mapSalt(appIdProvider, salt);
    }
}
