package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

/**
 * Keeps the registration id from the captured pair, drops its challenge, and pairs the id with the
 * incoming variable names.
 */
final class PairFirstWithListFunction implements Function<List<String>, Pair<String, List<String>>> {

  private final Pair<String, String> pair;

  public PairFirstWithListFunction(final Pair<String, String> pair) {
    this.pair = pair;
  }

  @Override
  public Pair<String, List<String>> apply(final List<String> variableNames) {

    return new Pair<>(pair.getFirst(), variableNames);
  }
}
