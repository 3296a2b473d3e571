/*
 * Stateless BiFunction, shared through INSTANCE, that packs its two inputs unchanged, nulls
 * included, into a new ValuePair with the first argument first.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

final class PairCombiner implements BiFunction<Object,Object,ValuePair<Object,Object>> {

  public static final PairCombiner INSTANCE = new PairCombiner();

  public PairCombiner()
  { }

  @Override
  public ValuePair<Object,Object> apply(final Object a, final Object b) {
    return new ValuePair<Object,Object>(a, b);
  }
}
