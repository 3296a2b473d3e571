/*
 * Lets an RxJava error step, such as onErrorResumeNext, call the static
 * ClientStore.mapClientError. The cast means a non-Throwable input fails with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Error mapper that passes the Throwable to ClientStore.mapClientError.
 */
final class ErrorRecoveryFunction3 implements Function {
    private final ClientStore owner;

    public ErrorRecoveryFunction3(final ClientStore owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(final Object throwable) {
        return ClientStore.mapClientError(this.owner, (Throwable) throwable);
    }
}
