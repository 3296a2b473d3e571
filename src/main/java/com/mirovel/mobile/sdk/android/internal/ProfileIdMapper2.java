/*
 * Binds one profile id to a deregistration step, so a reactive chain can call revokeRefreshToken
 * for each emitted Version without carrying the id through the stream.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

/**
 * Passes each emitted Version, together with the captured profile id, to
 * UserProfileDeregistrar.revokeRefreshToken.
 */
final class ProfileIdMapper2 implements Function {

  private final UserProfileDeregistrar deregistrar;
  private final String profileId;

  public ProfileIdMapper2(final UserProfileDeregistrar deregistrar, final String profileId) {
    this.deregistrar = deregistrar;
    this.profileId = profileId;
  }

  @Override
  public final Object apply(final Object o) {
    // Any input that is not a Version throws ClassCastException.
    return UserProfileDeregistrar.revokeRefreshToken(this.deregistrar, this.profileId, (Version)o);
  }
}
