package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Runs each message against the captured profile through PushAuthenticator.parseRequest and
 * emits the resulting request.
 */
final class RequestParseMapper implements Function<String, MobileAuthRequest> {

  private final PushAuthenticator owner;
  private final UserProfile profile;

  public RequestParseMapper(final PushAuthenticator owner, final UserProfile profile) {
    this.owner = owner;
    this.profile = profile;
  }

  @Override
  public MobileAuthRequest apply(final String message) {
    return PushAuthenticator.parseRequest(owner, profile, message);
  }
}
