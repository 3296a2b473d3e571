/*
 * Deferred action that, when the Rx chain runs it, records the captured authenticator for the
 * captured profile through AuthenticatorDatabase.insertAuthenticator.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

final class ProfileCompletionAction implements Action {

  private final AuthenticatorDatabase database;
  private final Authenticator authenticator;
  private final UserProfile profile;

  public ProfileCompletionAction(final AuthenticatorDatabase database, final Authenticator authenticator, final UserProfile profile) {
    this.database = database;
    this.authenticator = authenticator;
    this.profile = profile;
  }

  @Override
  public final void run() {
    // Each call to run inserts again, so running the action twice calls insertAuthenticator twice
    // with the same pair.
    this.database.insertAuthenticator(this.authenticator, this.profile);
  }
}
