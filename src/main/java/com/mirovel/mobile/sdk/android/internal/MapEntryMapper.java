/*
 * Stateless RxJava function that turns a map entry into a pair of its key and the value's
 * toString. A null value makes toString throw a NullPointerException.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.util.Map;

final class MapEntryMapper implements Function<Map.Entry<String, Object>, ValuePair<String, String>> {
  public static final MapEntryMapper INSTANCE = new MapEntryMapper();

  public MapEntryMapper() {
  }

  @Override
  public ValuePair<String, String> apply(final Map.Entry<String, Object> entry) {
    return new ValuePair<>(entry.getKey(), entry.getValue().toString());
  }
}
