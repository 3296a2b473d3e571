/*
 * Maps a registration count to a completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class ProfileCountFunction implements Function<Integer, CompletableSource> {

  private final ProfileRemover2 profileRemover;

  public ProfileCountFunction(ProfileRemover2 profileRemover) {
    this.profileRemover = profileRemover;
  }

  @Override
  public CompletableSource apply(Integer registrationCount) {
    // Any positive count completes at once. A count of zero or less builds a default profile and
    // runs the refresh-token check on it through ProfileApplyFunction.
    if (registrationCount > 0) {
      return Completable.complete();
    }
    return Single.fromCallable(DefaultProfileCallable.INSTANCE).flatMapCompletable(new ProfileApplyFunction(profileRemover));
  }
}
