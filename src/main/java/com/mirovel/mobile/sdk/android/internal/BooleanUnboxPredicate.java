/*
 * Rx predicate that casts each item to Boolean and passes only those PinValidator.isTrue accepts;
 * INSTANCE can be shared because it holds no state.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

final class BooleanUnboxPredicate implements Predicate {

    public static final BooleanUnboxPredicate INSTANCE = new BooleanUnboxPredicate();

    public BooleanUnboxPredicate() {
    }

    @Override
    public final boolean test(final Object value) {
        return PinValidator.isTrue((Boolean) value);
    }
}
