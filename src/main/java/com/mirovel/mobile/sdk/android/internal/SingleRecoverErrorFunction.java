/*
 * Passes each Throwable, together with the ErrorTransformers captured at construction, to the
 * static resumeSingleOnError and returns its result untyped as Object.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Same shape as RecoverErrorFunction, but it delegates to resumeSingleOnError.
 */
final class SingleRecoverErrorFunction implements Function<Throwable, Object> {

    private final ErrorTransformers owner;

    public SingleRecoverErrorFunction(final ErrorTransformers owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final Throwable error) {
        return ErrorTransformers.resumeSingleOnError(owner, error);
    }
}
