/*
 * Maps a preference file name to a PreferenceStorage built from the repository's preferences
 * opener and JSON serializer; it reads the repository's package-private fields directly.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PreferencesLookupFunction implements Function {
   private final ProfileStorageRepository storage;

   public PreferencesLookupFunction(ProfileStorageRepository session) {
      this.storage = session;
   }

   @Override
   public final Object apply(Object key) {
      // The cast throws ClassCastException if the stream emits anything other than a String.
      String name = (String)key;
      ProfileStorageRepository session = this.storage;
      return new PreferenceStorage(session.preferencesProvider.openPreferences(name), session.jsonSerializer);
   }
}
