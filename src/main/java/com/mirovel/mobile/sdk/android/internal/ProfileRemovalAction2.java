package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class ProfileRemovalAction2 implements Action {

  private final ContentProviderProfileRepository owner;
  private final UserProfile profile;

  /**
   * Insertion happens when the action runs, not when it is constructed. The profile is fixed at
   * construction.
   */
  @Override
  public final void run() {
    ContentProviderProfileRepository.insertProfile(this.owner, this.profile);
  }

  public ProfileRemovalAction2(ContentProviderProfileRepository owner, UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }
}
