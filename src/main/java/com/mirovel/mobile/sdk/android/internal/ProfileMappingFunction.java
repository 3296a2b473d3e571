/*
 * Hands each user profile, together with the captured PushAuthenticator, to the static
 * PushAuthenticator.checkStoredProfile and returns the SingleSource that method produces. This
 * lets a stream of profiles be flat-mapped onto that check.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Adapter for flatMapCompletable. It maps each profile to the Completable returned by
 * PushAuthenticator.checkStoredProfile.
 */
final class ProfileMappingFunction implements Function<UserProfile,SingleSource>{

  public ProfileMappingFunction(final  PushAuthenticator manager) {
    this.manager = manager;
  }

  private final PushAuthenticator manager;

  @Override
  public SingleSource apply(final UserProfile userProfile) {
    PushAuthenticator manager = this.manager;
    return PushAuthenticator.checkStoredProfile(manager, userProfile);
  }
}
