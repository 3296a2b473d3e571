package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Stateless wrapper over the static ErrorPredicateChecker.isHandshakeException, so the shared INSTANCE can be
 * reused anywhere.
 */
final class ThrowablePredicate implements Predicate<Throwable> {

    public static final ThrowablePredicate INSTANCE = new ThrowablePredicate();

    public ThrowablePredicate() {
    }

    @Override
    public final boolean test(final Throwable throwable) throws Throwable {
        return ErrorPredicateChecker.isHandshakeException(throwable);
    }
}
