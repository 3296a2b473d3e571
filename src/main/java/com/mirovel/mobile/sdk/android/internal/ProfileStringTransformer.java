/*
 * Flat-map step that asks SessionCoordinator, for each upstream profile, for custom info tied to
 * the string id given at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.CustomInfo;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileStringTransformer implements Function<UserProfile, SingleSource<? extends CustomInfo>> {
  private final SessionCoordinator sessionCoordinator;

  private final String id;

  public ProfileStringTransformer(SessionCoordinator sessionCoordinator, String str) {
    this.sessionCoordinator = sessionCoordinator;
    this.id = str;
  }

  @Override
  public final SingleSource<? extends CustomInfo> apply(UserProfile profile) {
    SessionCoordinator sessionCoordinator = this.sessionCoordinator;

    // SessionCoordinator.access$4100 is static, so the coordinator is passed explicitly along with
    // the id and the profile. Its Single becomes this step's result.
    return SessionCoordinator.access$4100(sessionCoordinator, id, profile);
  }
}
