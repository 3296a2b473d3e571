/*
 * RxJava Action that, when the stream runs it, deletes everything in the captured
 * UserKeysContentStore through the static deleteAll.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class ClearStateAction implements Action {

  private final UserKeysContentStore userKeysContentStore;

  public ClearStateAction(UserKeysContentStore userKeysContentStore) {
    this.userKeysContentStore = userKeysContentStore;
  }

  @Override
  public final void run() {
    UserKeysContentStore.deleteAll(this.userKeysContentStore);
  }
}
