/*
 * A BiFunction that joins two Version values into a Kotlin Pair in argument order, without checks.
 * INSTANCE is a shared stateless instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Pair;

final class PairZipFunction implements BiFunction<Version, Version, Pair<Version, Version>> {
    public static final PairZipFunction INSTANCE = new PairZipFunction();

    public PairZipFunction() {
    }

    @Override
    public final Pair<Version, Version> apply(Version cachedState, Version fallbackState) {
        return new Pair<>(cachedState, fallbackState);
    }
}
