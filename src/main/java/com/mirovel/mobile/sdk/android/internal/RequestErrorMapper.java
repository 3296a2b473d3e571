package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Binds a push authenticator and a user profile so a stream error can be passed, with both, to
 * PushAuthenticator.handleError. That call's result is returned unchanged.
 */
final class RequestErrorMapper implements Function
{

  private final PushAuthenticator profileManager;
  private final UserProfile userProfile;

  public RequestErrorMapper(final PushAuthenticator pushAuthenticator, final UserProfile userProfile)
  {
    profileManager = pushAuthenticator;
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(final Object error)
  {
    return PushAuthenticator.handleError(profileManager, userProfile, (Throwable) error);
  }
}
