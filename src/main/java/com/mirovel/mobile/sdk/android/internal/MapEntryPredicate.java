/*
 * Stateless filter that keeps a string map entry only when
 * EncryptedPreferenceStore.isNotMarkerEntry accepts it. The shared INSTANCE serves every caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.Map;

final class MapEntryPredicate implements Predicate<Map.Entry<String, String>> {

  public static final MapEntryPredicate INSTANCE = new MapEntryPredicate();

  public MapEntryPredicate() {
  }

  @Override
  public boolean test(Map.Entry<String, String> entry) throws Throwable {
    return EncryptedPreferenceStore.isNotMarkerEntry(entry);
  }
}
