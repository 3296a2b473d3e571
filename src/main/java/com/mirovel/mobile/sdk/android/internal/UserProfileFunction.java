/*
 * Raw Function that casts each emitted value to Boolean and passes it, with the captured
 * PinAuthenticator and profile, to static PinAuthenticator.deregisterIfMaxAttemptsReached,
 * returning that result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class UserProfileFunction implements Function {
  private final PinAuthenticator owner;

  private final UserProfile profile;

  public UserProfileFunction(PinAuthenticator owner, UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public final Object apply(Object value) {
    return PinAuthenticator.deregisterIfMaxAttemptsReached(owner, profile, (Boolean) value);
  }
}
