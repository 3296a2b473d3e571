/*
 * Rx function that takes an emitted String and returns ProfileTokenStore.sendTokenRequest's result
 * for the captured store and profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfilePreferencesFunction implements Function {
   private final ProfileTokenStore repository;
   private final UserProfile profile;

   public ProfilePreferencesFunction(ProfileTokenStore repository, UserProfile profile) {
      this.repository = repository;
      this.profile = profile;
   }

   @Override
   public final Object apply(Object value) {
      return ProfileTokenStore.sendTokenRequest(this.repository, this.profile, (String)value);
   }
}
