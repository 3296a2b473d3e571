/*
 * Shared stateless Rx predicate that keeps only Boolean items equal to true, through
 * AuthClient.isTrueValue.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanTruePredicate implements Predicate {

    public static final BooleanTruePredicate INSTANCE = new BooleanTruePredicate();

    public BooleanTruePredicate() {
    }

    @Override
    public final boolean test(final Object it) {
        return AuthClient.isTrueValue((Boolean) it);
    }
}
