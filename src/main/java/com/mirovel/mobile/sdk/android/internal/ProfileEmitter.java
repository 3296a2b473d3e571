/*
 * Flat-map step that turns a Boolean into zero or one profiles. True emits the profile captured at
 * construction; false emits nothing and completes at once.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

final class ProfileEmitter implements Function<Boolean, ObservableSource<UserProfile>> {
  private final UserProfile profile;

  @Override
  public ObservableSource<UserProfile> apply(Boolean result) {
    return result ? Observable.just(profile) : Observable.empty();
  }

  public ProfileEmitter(UserProfile profile) {
    this.profile = profile;
  }
}
