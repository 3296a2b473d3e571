/*
 * Raw Function used by fetchUserProfile's flatMap: it casts each emitted value to Pair and hands
 * it to UserProfileFetcher.validateClient.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;

final class PairFlatMapFunction implements Function {
  private final UserProfileFetcher manager;

  public PairFlatMapFunction(UserProfileFetcher manager) {
    this.manager = manager;
  }

  @Override
  public final Object apply(Object value) {
    return UserProfileFetcher.validateClient(manager, (Pair) value);
  }
}
