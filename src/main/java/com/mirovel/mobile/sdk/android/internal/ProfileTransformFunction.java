package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps each emitted UserProfile through PushAuthenticator.checkUserProfile. An item that is not a
 * UserProfile fails with ClassCastException.
 */
final class ProfileTransformFunction implements Function {

  private final PushAuthenticator transformer;

  @Override
  public final Object apply(final Object it) throws Exception {
    return PushAuthenticator.checkUserProfile(this.transformer, (UserProfile) it);
  }

  public ProfileTransformFunction(final PushAuthenticator transformer) {
    this.transformer = transformer;
  }
}
