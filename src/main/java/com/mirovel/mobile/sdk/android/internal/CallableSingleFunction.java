/*
 * Casts each item to DeviceIntegrity and wraps an AuthenticationCallable over it in
 * Single.fromCallable, so the callable runs only when the returned Single is subscribed.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class CallableSingleFunction implements Function {

    private final AuthInfoRepository storage;

    public CallableSingleFunction(AuthInfoRepository repository) {
        this.storage = repository;
    }

    @Override
    public final Object apply(Object obj) {
        return Single.fromCallable(new AuthenticationCallable(this.storage, (DeviceIntegrity)obj));
    }
}
