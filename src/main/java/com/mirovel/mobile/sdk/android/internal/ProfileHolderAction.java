/*
 * Action that calls clearSession on the held UserProfileHolder when run, so the reset can sit
 * inside a Completable chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ProfileHolderAction implements Action {
  private final UserProfileHolder store;

  public ProfileHolderAction(UserProfileHolder store) {
    this.store = store;
  }

  @Override
  public final void run() {
    store.clearSession();
  }
}
