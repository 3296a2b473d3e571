/*
 * Function used by the flatMap in ProfileSynchronizer.refreshProfiles: it forwards each profile,
 * with the captured synchronizer, to ProfileSynchronizer.syncProfile and returns that Observable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileSyncFunction implements Function<UserProfile,ObservableSource<UserProfile>> {

  private final ProfileSynchronizer syncManager;

  public ProfileSyncFunction(final ProfileSynchronizer syncManager) {
    this.syncManager = syncManager;
  }

  @Override
  public ObservableSource<UserProfile> apply(final UserProfile profile) {
    return ProfileSynchronizer.syncProfile(syncManager, profile);
  }
}
