/*
 * Rx mapping step that tags each ClientRegistrationChallenge with the key fixed at construction,
 * emitting a kotlin Pair of (key, challenge) so later steps receive both together.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairWithKeyFunction implements Function<ClientRegistrationChallenge, Pair<String, ClientRegistrationChallenge>> {
  private final String key;

  public PairWithKeyFunction(final String key) {
    this.key = key;
  }

  @Override
  public Pair<String, ClientRegistrationChallenge> apply(final ClientRegistrationChallenge result) {
    return new Pair<>(key, result);
  }
}
