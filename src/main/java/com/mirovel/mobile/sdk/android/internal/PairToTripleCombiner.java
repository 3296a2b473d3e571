/*
 * An Rx BiFunction that combines a Pair and an EcdsaKey into a Triple: the pair's two values, then
 * the key. It is stateless, so the shared INSTANCE can be reused.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

import kotlin.Pair;
import kotlin.Triple;

final class PairToTripleCombiner implements BiFunction {

  public static final PairToTripleCombiner INSTANCE = new PairToTripleCombiner();

  public PairToTripleCombiner() {
  }

  @Override
  public final Object apply(final Object objectX, final Object objectY) {
    final Pair pair = (Pair) objectX;
    final EcdsaKey ecdsaKey = (EcdsaKey) objectY;
    return new Triple(pair.getFirst(), pair.getSecond(), ecdsaKey);
  }
}
