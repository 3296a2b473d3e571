/*
 * Maps each PublicKeyResponse to a new UserRegistrationData. It combines the response's public key
 * bytes with the profile and AuthenticatorHandle captured at construction, so one mapper serves a
 * single profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileResultMapper implements Function<PublicKeyResponse, UserRegistrationData> {
   private final UserProfile profile;
   private final AuthenticatorHandle dataSource;

   @Override
   public final UserRegistrationData apply(PublicKeyResponse publicKeyResponse) {
      UserProfile profile = this.profile;
      AuthenticatorHandle dataSource = this.dataSource;
      return new UserRegistrationData(profile, publicKeyResponse.getPublicKeyBytes(), dataSource);
   }

   public ProfileResultMapper(UserProfile userProfile, AuthenticatorHandle dataSource) {
      this.profile = userProfile;
      this.dataSource = dataSource;
   }

}
