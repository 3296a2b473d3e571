package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Runs each message against the captured profile through PushAuthenticator.authenticateProfile and
 * emits the resulting Boolean.
 */
final class ProfileStringFunction implements Function<String, Boolean> {

  private final PushAuthenticator owner;
  private final UserProfile profile;

  public ProfileStringFunction(final PushAuthenticator owner, final UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public Boolean apply(final String message) {
    return PushAuthenticator.authenticateProfile(owner, profile, message);
  }
}
