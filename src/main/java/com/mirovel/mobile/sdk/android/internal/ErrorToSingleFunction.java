/*
 * Function that turns an upstream Throwable into a failed Single carrying a
 * DataStorageAccessError, which wraps a GenericSdkError with that Throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToSingleFunction implements Function {
    private final SecretKeyStore secureStorage;

    public ErrorToSingleFunction(SecretKeyStore store) {
        this.secureStorage = store;
    }

    @Override
    public Object apply(Object obj) {
        return Single.error(new DataStorageAccessError(new GenericSdkError().setCause((Throwable) obj)));
    }
}
