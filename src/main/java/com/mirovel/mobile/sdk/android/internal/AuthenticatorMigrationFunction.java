package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Casts each item to Authenticator and passes it, with the fixed profile, to
 * storeMigratedAuthenticator. An item of any other type fails the stream with ClassCastException.
 */
final class AuthenticatorMigrationFunction implements Function {

  private final AuthenticatorManager flow;
  private final UserProfile profile;

  public AuthenticatorMigrationFunction(final AuthenticatorManager flow, final UserProfile profile) {
    this.flow = flow;
    this.profile = profile;
  }

  @Override
  public Object apply(final Object authenticatorData) {
    return AuthenticatorManager.storeMigratedAuthenticator(flow, profile, (Authenticator) authenticatorData);
  }
}
