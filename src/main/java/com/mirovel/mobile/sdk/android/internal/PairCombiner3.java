package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

/**
 * Stateless, so INSTANCE can be shared. apply packs both values, in their given order, into a new
 * ValuePair.
 */
final class PairCombiner3 implements BiFunction<Object, Object, ValuePair<Object, Object>> {

    public static final PairCombiner3 INSTANCE = new PairCombiner3();

    public PairCombiner3() {}

    @Override
    public ValuePair<Object, Object> apply(final Object first, final Object second) {
        return new ValuePair<>(first, second);
    }
}
