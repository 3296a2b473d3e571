/*
 * RxJava Action that deletes the stored keys of a single profile through the static
 * UserKeysContentStore.deleteKeys. The profile is the profileId captured at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class FinishDeregistrationAction implements Action {

  private final UserKeysContentStore userKeysContentStore;
  private final String profileId;

  public FinishDeregistrationAction(UserKeysContentStore userKeysContentStore, String profileId) {
    this.userKeysContentStore = userKeysContentStore;
    this.profileId = profileId;
  }

  @Override
  public final void run() {
    UserKeysContentStore.deleteKeys(this.userKeysContentStore, this.profileId);
  }
}
