/*
 * Lets a Completable chain recover from an error. It hands each Throwable, together with the
 * captured ErrorTransformers, to the static resumeCompletableOnError, whose CompletableSource then
 * takes the place of the failed one.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Adapts ErrorTransformers.resumeCompletableOnError for use as an Rx mapping function over errors.
 */
final class RecoverErrorFunction implements Function<Throwable, CompletableSource> {

    private final ErrorTransformers owner;

    public RecoverErrorFunction(final ErrorTransformers owner) {
        this.owner = owner;
    }

    @Override
    public CompletableSource apply(final Throwable error) {
        return ErrorTransformers.resumeCompletableOnError(owner, error);
    }
}
