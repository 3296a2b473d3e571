package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Casts each item to UserProfile for migrateAuthenticator. An item of any other type fails the stream
 * with ClassCastException.
 */
final class UserProfileMapper implements Function {

  private final AuthenticatorManager flow;

  public UserProfileMapper(final AuthenticatorManager flow) {
    this.flow = flow;
  }

  @Override
  public Object apply(final Object profile) {
    return AuthenticatorManager.migrateAuthenticator(flow, (UserProfile) profile);
  }
}
