/*
 * The database call happens only inside run, on whatever thread the Rx chain invokes it.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Action;

/**
 * Defers AuthenticatorDatabase.clearPreferredAuthenticator for one profile until the Rx chain invokes run().
 */
final class ProfileRemovalAction implements Action {

  private final AuthenticatorDatabase database;
  private final UserProfile profile;

  public ProfileRemovalAction(final AuthenticatorDatabase database, final UserProfile profile) {
    this.database = database;
    this.profile = profile;
  }

  @Override
  public final void run() {
    // Action.run may throw, so a failure here surfaces as an error in the stream that runs it.
    this.database.clearPreferredAuthenticator(this.profile);
  }
}
