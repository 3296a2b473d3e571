/*
 * Pairs each incoming authenticator with the captured profile as a new UserAuthenticator. Both
 * boolean arguments are always true, so every mapped entry gets the same flags.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileAuthenticatorMapper implements Function<Authenticator, UserAuthenticator> {

  private final UserProfile userProfile;

  public ProfileAuthenticatorMapper(UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public UserAuthenticator apply(Authenticator authenticator) {
    return new UserAuthenticator(userProfile, authenticator, true, true);
  }
}
