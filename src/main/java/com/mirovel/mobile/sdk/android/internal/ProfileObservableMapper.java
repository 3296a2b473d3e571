/*
 * For each emitted UserProfile, asks ProfileValidator whether the profile has a valid refresh
 * token. That answer is flattened into the Observable that ProfileEmitter builds for the same
 * profile, so ProfileEmitter decides what reaches downstream.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileObservableMapper implements Function {
   private final ProfileValidator profileService;

   @Override
   public final Object apply(Object value) throws Throwable {
      ProfileValidator validator = this.profileService;
      UserProfile profile = (UserProfile)value;
      return validator.hasValidRefreshToken(profile).flatMapObservable(new ProfileEmitter(profile));
   }

   public ProfileObservableMapper(ProfileValidator profileService) {
      this.profileService = profileService;
   }
}
