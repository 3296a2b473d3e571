/*
 * Rx Action that, each time it runs, calls PreferenceStorage.putBoolean with the captured owner,
 * identifier and boolean, so nothing is written until the action is actually run.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class AuthenticatorRemovalAction implements Action {

  private final PreferenceStorage owner;
  private final String identifier;
  private final boolean enabled;

  public AuthenticatorRemovalAction(PreferenceStorage owner, String identifier, boolean enabled) {
    this.owner = owner;
    this.identifier = identifier;
    this.enabled = enabled;
  }

  @Override
  public void run() {
    PreferenceStorage.putBoolean(owner, identifier, enabled);
  }
}
