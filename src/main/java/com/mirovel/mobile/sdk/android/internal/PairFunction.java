/*
 * Rx Function that hands its input, which must be a kotlin Pair, to the owner's signPair and
 * returns the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairFunction implements Function
{
    private final SignedPairProvider owner;

    public PairFunction(SignedPairProvider owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object obj) {
        return owner.signPair((Pair) obj);
    }
}
