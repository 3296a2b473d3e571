/*
 * Rx function that takes a Throwable and returns ProfileTokenStore.handleDeregistrationError's
 * result for the captured store and profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileErrorRecovery2 implements Function {
   private final ProfileTokenStore repository;
   private final UserProfile profile;

   public ProfileErrorRecovery2(ProfileTokenStore repository, UserProfile profile) {
      this.repository = repository;
      this.profile = profile;
   }

   @Override
   public final Object apply(Object error) {
      return ProfileTokenStore.handleDeregistrationError(this.repository, this.profile, (Throwable)error);
   }
}
