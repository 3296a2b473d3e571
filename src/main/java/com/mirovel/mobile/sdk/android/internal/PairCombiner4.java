/*
 * Rx BiFunction that zips a string and a byte array into a ValuePair. It keeps no state, so the
 * shared INSTANCE can serve any number of chains.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

final class PairCombiner4 implements BiFunction<String, byte[], ValuePair<String, byte[]>> {

    public static final PairCombiner4 INSTANCE = new PairCombiner4();

    public PairCombiner4() {}

    @Override
    public ValuePair<String, byte[]> apply(final String first, final byte[] second) {
        return new ValuePair<>(first, second);
    }
}
