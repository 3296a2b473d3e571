package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Gate in a profile chain. When the user profile is stored on this device, the captured profile is
 * passed on. Otherwise the chain fails with a RegistrationError, code 9003.
 */
final class UserProfileCheckMapper implements Function<Boolean, SingleSource<UserProfile>> {

  private final UserProfile profile;

  public UserProfileCheckMapper(final UserProfile profile) {
    this.profile = profile;
  }

  @Override
  public SingleSource<UserProfile> apply(final Boolean exists) {
    if (exists) {
      return Single.just(profile);
    }
    return Single.error(new RegistrationError(new SdkErrorInfoBuilder(9003)
        .setMessage(ClientErrorMessages.mobileAuthProfileNotAvailableMessage)));
  }
}
