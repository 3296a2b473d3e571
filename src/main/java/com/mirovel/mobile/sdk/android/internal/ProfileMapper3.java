package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileMapper3 implements Function<UserProfile, CompletableSource> {
  private final SessionCoordinator sessionCoordinator;

  public ProfileMapper3(SessionCoordinator sessionCoordinator) {
    this.sessionCoordinator = sessionCoordinator;
  }

  /**
   * Hands each upstream profile to SessionCoordinator.markPushEnrolled. This step ends only when the
   * returned Completable ends.
   */
  @Override
  public CompletableSource apply(UserProfile profile) {
    return SessionCoordinator.markPushEnrolled(sessionCoordinator, profile);
  }
}
