package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts ErrorTransformers.recoverError for use as an Rx mapping function over errors.
 */
final class RecoverErrorFunction implements Function<Throwable, Object> {

    private final ErrorTransformers owner;

    public RecoverErrorFunction(final ErrorTransformers owner) {
        this.owner = owner;
    }

    @Override
    public Object apply(final Throwable error) {
        return owner.recoverError(error);
    }
}
