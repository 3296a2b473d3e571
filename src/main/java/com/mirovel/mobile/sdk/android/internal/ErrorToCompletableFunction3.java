/*
 * Function that turns an upstream Throwable into a failed Completable carrying a
 * DataStorageAccessError, which wraps a GenericSdkError with that Throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToCompletableFunction3 implements Function {
    private final SecretKeyStore secureStorage;

    public ErrorToCompletableFunction3(SecretKeyStore store) {
        this.secureStorage = store;
    }

    @Override
    public Object apply(Object obj) {
        return Completable.error(new DataStorageAccessError(new GenericSdkError().setCause((Throwable) obj)));
    }
}
