/*
 * RxJava function that maps each emitted UserProfile to the Completable from
 * PushAuthCoordinator.deregisterFingerprint for the captured coordinator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileMapper4 implements Function<UserProfile, CompletableSource> {
  private final PushAuthCoordinator manager;

  public ProfileMapper4(final PushAuthCoordinator manager) {
    this.manager = manager;
  }

  @Override
  public CompletableSource apply(final UserProfile userProfile) {
    return PushAuthCoordinator.deregisterFingerprint(manager, userProfile);
  }
}
