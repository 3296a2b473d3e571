/*
 * Serves the device's android_id setting as the refresh token string.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

@Deprecated
@Singleton
public final class DeviceIdProvider implements RefreshTokenSource {

    private final Single<String> deviceIdSingle;

    @Inject
    public DeviceIdProvider(ContentResolver resolver) {
        // cache() makes the first subscription run the read on the computation scheduler; later
        // subscribers get the same value or error without reading again.
        this.deviceIdSingle = Single
                .fromCallable(new AndroidIdCallable(resolver))
                .subscribeOn(Schedulers.computation())
                .cache();
    }

    @Override
    public final Single<String> getRefreshToken() {
        return this.deviceIdSingle;
    }
}
