/*
 * RxJava function that casts each incoming value to UserProfile and returns
 * ProfileRemover.removeProfile's result for it; an input of any other type throws
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileRemovalFunction implements Function {

  private final ProfileRemover profileRemover;

  public ProfileRemovalFunction(ProfileRemover profileRemover) {
    this.profileRemover = profileRemover;
  }

  @Override
  public final Object apply(Object o) {
    return ProfileRemover.removeProfile(profileRemover, (UserProfile) o);
  }
}
