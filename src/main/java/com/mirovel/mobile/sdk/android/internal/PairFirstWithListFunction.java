package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

import kotlin.Pair;

/**
 * Keeps the key pair from the captured pair, drops its String, and pairs the key pair with the
 * incoming variable names.
 */
final class PairFirstWithListFunction implements Function<List<String>, Pair<ClientStore2.ClientKeyPair, List<String>>> {

  private final Pair<ClientStore2.ClientKeyPair, String> pair;

  public PairFirstWithListFunction(final Pair<ClientStore2.ClientKeyPair, String> pair) {
    this.pair = pair;
  }

  @Override
  public Pair<ClientStore2.ClientKeyPair, List<String>> apply(final List<String> variableNames) {

    return new Pair<>(pair.getFirst(), variableNames);
  }
}
