package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs AuthenticatorDatabase.deleteAll on the held instance when the action fires.
 */
final class RefreshActionRunner implements Action {
  private final AuthenticatorDatabase manager;

  public RefreshActionRunner(AuthenticatorDatabase manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    manager.deleteAll();
  }
}
