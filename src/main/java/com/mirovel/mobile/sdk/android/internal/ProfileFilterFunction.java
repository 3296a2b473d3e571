/*
 * Rx function that turns a Boolean into an Observable of the captured profile: true emits that one
 * profile and completes, and false completes with no items.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

final class ProfileFilterFunction implements Function {

  private final UserProfile profile;

  @Override
  public final Object apply(final Object obj) throws Exception {
    UserProfile it = this.profile;

    return ((Boolean) obj).booleanValue() ? Observable.just(it) : Observable.empty();
  }

  public ProfileFilterFunction(final UserProfile profile) {
    this.profile = profile;
  }
}
