/*
 * Checks synchronously whether a profile is enrolled, using the deregistrar repository.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class ProfileValidator2 {
  private final UserProfileDeregistrar repository;

  @Inject
  public ProfileValidator2(final UserProfileDeregistrar repository) {
    this.repository = repository;
  }

  public boolean isRefreshTokenValid(final UserProfile profile) {
    if (profile == null) {
      return false;
    }
    // blockingGet waits on the calling thread. An error from the check counts as not enrolled,
    // just as a null profile does above.
    return repository.isEnrolled(profile).onErrorReturnItem(false).blockingGet();
  }
}
