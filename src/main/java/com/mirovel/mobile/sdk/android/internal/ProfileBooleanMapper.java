package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Passes the upstream canContinueFlow flag, with the profile fixed at construction, to
 * UserAuthenticator2.checkStoredProfile to get the login result.
 */
final class ProfileBooleanMapper implements Function<Boolean, SingleSource<MirovelLoginResult>> {
  private final UserAuthenticator2 userAuthenticator;

  private final UserProfile profile;

  public ProfileBooleanMapper(UserAuthenticator2 userAuthenticator, UserProfile profile) {
    this.userAuthenticator = userAuthenticator;
    this.profile = profile;
  }

  @Override
  public SingleSource<MirovelLoginResult> apply(Boolean canContinueFlow) {
    return UserAuthenticator2.checkStoredProfile(userAuthenticator, profile, canContinueFlow);
  }
}
