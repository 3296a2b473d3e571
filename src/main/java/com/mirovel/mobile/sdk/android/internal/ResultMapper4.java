package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Merges the emitted fingerprint flag with the profile, authenticator and PIN requirement fixed at
 * construction into one AuthenticatorSetup.
 */
final class ResultMapper4 implements Function<Boolean, AuthenticatorSetup> {

  private final UserProfile profile;
  private final Authenticator authenticatorType;
  private final boolean requiresPin;

  public ResultMapper4(final UserProfile profile, final Authenticator authenticatorType, boolean requiresPin) {
    this.profile = profile;
    this.authenticatorType = authenticatorType;
    this.requiresPin = requiresPin;
  }

  @Override
  public AuthenticatorSetup apply(Boolean fingerprintEnabled) {
    return new AuthenticatorSetup(profile, authenticatorType, fingerprintEnabled, requiresPin);
  }
}
