/*
 * An RxJava Function that maps a Boolean to a Single. True makes the stream fail with a
 * RuntimeException, and false emits the profile captured at construction. A null input fails with
 * a NullPointerException during unboxing.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class UniqueProfileCheckFunction implements Function {
  private final UserProfile userProfile;

  public UniqueProfileCheckFunction(final UserProfile profile) {
    userProfile = profile;
  }

  @Override
  public final Object apply(final Object obj) {
    UserProfile profile = userProfile;
    if (((Boolean) obj).booleanValue()) {
      return Single.error(new RuntimeException("Unable to generate unique UserProfile"));
    }
    return Single.just(profile);
  }
}
