/*
 * Stateless RxJava zip function that pairs a serialized profile string with a serialized user
 * details string, in that order, as a ValuePair.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.BiFunction;

final class ZipCombiner implements BiFunction<String, String, ValuePair<String, String>> {

  public static final ZipCombiner INSTANCE = new ZipCombiner();

  public ZipCombiner() {
  }

  @Override
  public ValuePair<String, String> apply(final String serializedProfile, final String serializedUserDetails) {
    return new ValuePair<>(serializedProfile, serializedUserDetails);
  }
}
