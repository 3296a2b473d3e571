package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Wraps SecuritySettingsStorage.clearPreferences as an Action so it can run inside a Completable chain.
 */
final class CleanupAction2 implements Action {
  private final SecuritySettingsStorage cleaner;

  public CleanupAction2(SecuritySettingsStorage cleaner) {
    this.cleaner = cleaner;
  }

  @Override
  public final void run() {
    SecuritySettingsStorage.clearPreferences(cleaner);
  }
}
