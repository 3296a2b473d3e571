package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PreferencesLookupFunction implements Function {
   private final ProfileSession storage;

   public PreferencesLookupFunction(ProfileSession session) {
      this.storage = session;
   }

   @Override
   public final Object apply(Object key) {
      String name = (String)key;
      ProfileSession session = this.storage;
      return new PreferenceStorage(session.preferencesProvider.openPreferences(name), session.encryptor);
   }
}
