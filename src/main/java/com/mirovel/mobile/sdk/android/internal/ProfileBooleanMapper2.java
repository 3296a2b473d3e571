/*
 * RxJava function bound to one ProfileRemover2 and one UserProfile. It takes the boolean result of
 * a deregistration and passes it, with both captured values, to
 * ProfileRemover2.setCurrentProfileIfTokenValid, returning that Completable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.CompletableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileBooleanMapper2 implements Function<Boolean, CompletableSource> {
  private final ProfileRemover2 manager;
  private final UserProfile profile;

  public ProfileBooleanMapper2(final ProfileRemover2 manager, final UserProfile profile) {
    this.manager = manager;
    this.profile = profile;
  }

  @Override
  public CompletableSource apply(final Boolean deregisteredSuccessfully) {
    return ProfileRemover2.setCurrentProfileIfTokenValid(manager, profile, deregisteredSuccessfully);
  }
}
