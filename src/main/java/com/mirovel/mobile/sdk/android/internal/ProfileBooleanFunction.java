package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each Boolean result and the captured profile to
 * UserRegistrationManager.registerProfile and emits what it returns.
 */
final class ProfileBooleanFunction implements Function<Boolean, CompletableSource> {

  private final UserRegistrationManager owner;
  private final UserProfile profile;

  public ProfileBooleanFunction(final UserRegistrationManager owner, final UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public CompletableSource apply(final Boolean result) {
    return UserRegistrationManager.registerProfile(owner, profile, result);
  }
}
