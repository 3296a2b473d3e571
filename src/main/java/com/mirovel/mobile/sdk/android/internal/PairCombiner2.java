/*
 * Joins a Version and a ClientKeys.ClientKeyPair into a kotlin Pair, in that order; arguments of
 * other types fail the casts with ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Pair;

final class PairCombiner2 implements BiFunction
{
    public static final PairCombiner2 INSTANCE;
    
    static {
        INSTANCE = new PairCombiner2();
    }
    
    public PairCombiner2() {
    }
    
    @Override
    public final Object apply(final Object o, final Object o2) {
        return new Pair<>((Version)o, (ClientKeys.ClientKeyPair)o2);
    }
}
