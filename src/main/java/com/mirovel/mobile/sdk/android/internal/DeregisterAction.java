package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Clears the UserProfileHolder session, the same call ProfileHolderAction makes.
 */
final class DeregisterAction implements Action {
  private final UserProfileHolder store;

  public DeregisterAction(UserProfileHolder store) {
    this.store = store;
  }

  @Override
  public final void run() {
    this.store.clearSession();
  }
}
