/*
 * Rx function that casts each item to UserProfile and returns whatever
 * ProfileSynchronizer.saveProfile gives for it; an item that is not a UserProfile fails with
 * ClassCastException.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileMapperFunction implements Function {

  private final ProfileSynchronizer authFlow;

  @Override
  public final Object apply(final Object obj) throws Exception {
    return ProfileSynchronizer.saveProfile(this.authFlow, (UserProfile) obj);
  }

  public ProfileMapperFunction(final ProfileSynchronizer authFlow) {
    this.authFlow = authFlow;
  }
}
