/*
 * Flat-map step that passes each upstream profile, with the stored coordinator, to the static
 * SessionCoordinator.access$4000 and returns its PasswordInfo Single as this step's output.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileTransformer implements Function<UserProfile, SingleSource<? extends PasswordInfo>> {
  private final SessionCoordinator sessionCoordinator;

  public ProfileTransformer(SessionCoordinator sessionCoordinator) {
    this.sessionCoordinator = sessionCoordinator;
  }

  @Override
  public final SingleSource<? extends PasswordInfo> apply(UserProfile profile) {
    return SessionCoordinator.access$4000(sessionCoordinator, profile);
  }
}
