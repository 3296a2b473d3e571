package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Merges the emitted fingerprint flag with the profile, authenticator and PIN requirement fixed at
 * construction into one UserAuthenticator.
 */
final class UserAuthenticatorMapper implements Function<Boolean, UserAuthenticator> {

  private final UserProfile profile;
  private final Authenticator authenticatorType;
  private final boolean requiresPin;

  public UserAuthenticatorMapper(final UserProfile profile, final Authenticator authenticatorType, boolean requiresPin) {
    this.profile = profile;
    this.authenticatorType = authenticatorType;
    this.requiresPin = requiresPin;
  }

  @Override
  public UserAuthenticator apply(Boolean fingerprintEnabled) {
    return new UserAuthenticator(profile, authenticatorType, fingerprintEnabled, requiresPin);
  }
}
