/*
 * Combines a fixed pair of strings with each emitted string into a Version, the emitted value
 * becoming the third constructor argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairAppendFunction implements Function<String, Version> {
  private final Pair pair;

  public PairAppendFunction(Pair pair) {
    this.pair = pair;
  }

  @Override
  public final Version apply(String value) {
    return new Version((String) this.pair.getFirst(), (String) this.pair.getSecond(), value);
  }
}
