/*
 * Rx function that turns a Boolean result into either the captured profile or a deregistration
 * failure, so a chain continues with the profile only when the check succeeded.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

final class DeregistrationProfileMapper implements Function {

  private final UserProfile userProfile;

  public DeregistrationProfileMapper(final UserProfile userProfile) {
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(final Object o) {
    final UserProfile userProfile = this.userProfile;
    // true yields Single.just(profile); false yields an error with code 9003. A null input throws
    // NullPointerException while unboxing.
    return ((Boolean) o) ? Single.just(userProfile) : Single.error(new MirovelDeregistrationError(new DeregistrationErrorBuilder(9003).withMessage("The profile for which deregistration was performed is no longer available on the SDK side. Therefore, any local data associated to this user profile has also been removed.")));
  }
}
