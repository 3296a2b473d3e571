/*
 * Wraps the holder's current-profile lookup in a Callable, so the profile is read only when call
 * runs and not when the object is built.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.util.concurrent.Callable;

final class AuthenticatedProfileCallable implements Callable<UserProfile> {

  private final UserProfileHolder profileManager;

  public AuthenticatedProfileCallable(final UserProfileHolder profileManager) {
    this.profileManager = profileManager;
  }

  @Override
  public UserProfile call() {
    return profileManager.getUserProfile();
  }
}
