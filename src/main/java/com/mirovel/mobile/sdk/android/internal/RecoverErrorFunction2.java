package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Same shape as RecoverErrorFunction, but it delegates to propagateError.
 */
final class RecoverErrorFunction2 implements Function<Throwable, Object> {

    private final ErrorTransformers owner;

    public RecoverErrorFunction2(final ErrorTransformers owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final Throwable error) {
        return owner.propagateError(error);
    }
}
