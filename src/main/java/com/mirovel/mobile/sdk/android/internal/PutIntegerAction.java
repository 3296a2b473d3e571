/*
 * Deferred write that PreferenceStorage.putInt wraps in a Completable. run() stores the integer
 * through the static helper with a synchronous commit, on whichever scheduler subscribes (io in
 * that method).
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

final class PutIntegerAction implements Action {

  private final PreferenceStorage storage;
  private final String key;
  private final Integer value;

  public PutIntegerAction(final PreferenceStorage storage,
                          final String key, final Integer value) {
    this.storage = storage;
    this.key = key;
    this.value = value;
  }

  @Override
  public void run() {
    PreferenceStorage.putInt(this.storage, this.key, this.value);
  }
}
