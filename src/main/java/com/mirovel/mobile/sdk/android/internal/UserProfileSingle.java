/*
 * Single source that builds a UserProfile from the captured id on each subscription and emits it.
 * If the constructor throws, the failure is emitted as a RegistrationError with code 9003, the
 * profile-not-available message and the original exception as cause. Subscribers therefore get an
 * error signal instead of an uncaught exception.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

final class UserProfileSingle implements SingleOnSubscribe<UserProfile> {

  private final String profileId;

  public UserProfileSingle(final String profileId) {
    this.profileId = profileId;
  }

  @Override
  public void subscribe(final SingleEmitter<UserProfile> emitter) {
    String profileId = this.profileId;

    try {
      emitter.onSuccess(new UserProfile(profileId));
    } catch (Exception e) {
      SdkErrorInfoBuilder errorInfo = new SdkErrorInfoBuilder(9003)
              .setMessage(ClientErrorMessages.mobileAuthProfileNotAvailableMessage)
              .setCause(e);
      emitter.onError(new RegistrationError(errorInfo));
    }
  }
}
