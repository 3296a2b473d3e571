/*
 * Turns an upstream error into a failed Completable whose error is a DataStorageAccessError
 * wrapping a GenericSdkError with the original throwable set as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToCompletableFunction4 implements Function {

    private final ClientRepository errorMapper;

    public final Object apply(Object e) {
        // The cast assumes the input is a Throwable, and any other type throws ClassCastException.
        Throwable it = (Throwable) e;

        return Completable.error(new DataStorageAccessError(new GenericSdkError().setCause(it)));
    }

    public ErrorToCompletableFunction4(ClientRepository errorMapper) {
        this.errorMapper = errorMapper;
    }
}
