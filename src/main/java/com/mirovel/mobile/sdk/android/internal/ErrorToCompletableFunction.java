/*
 * Rx error-resume function for ConfigLoader chains: given an error, it returns a Completable that
 * runs a RethrowErrorAction with the loader, the stored name and that error.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ErrorToCompletableFunction implements Function<Throwable, CompletableSource> {

    private final ConfigLoader manager;
    private final String name;

    public ErrorToCompletableFunction(final ConfigLoader manager, final String name) {
        this.manager = manager;
        this.name = name;
    }

    @Override
    public CompletableSource apply(final Throwable error) {
        // fromAction defers the work until subscription, so nothing runs when apply itself is
        // called.
        return Completable.fromAction(new RethrowErrorAction(manager, name, error));
    }
}
