/*
 * Rx adapter that runs ProfileRemover2.checkRefreshToken with the captured remover for each
 * incoming profile and returns the resulting completable. ProfileCountFunction applies it to the
 * default profile.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileApplyFunction implements Function<UserProfile, CompletableSource> {

  private final ProfileRemover2 profileRemover;

  public ProfileApplyFunction(ProfileRemover2 profileRemover) {
    this.profileRemover = profileRemover;
  }

  @Override
  public CompletableSource apply(UserProfile profile) {
    return ProfileRemover2.checkRefreshToken(profileRemover, profile);
  }
}
