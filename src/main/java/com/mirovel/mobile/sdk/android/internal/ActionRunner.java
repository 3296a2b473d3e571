package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Rx completion action that has the ResetAppManager clear its client storage, once per completion
 * signal.
 */
final class ActionRunner implements Action {

  private final ResetAppManager resetAppManager;

  public ActionRunner(final ResetAppManager resetAppManager) {
    this.resetAppManager = resetAppManager;
  }

  @Override
  public final void run() {
    ResetAppManager.clearClientCache(this.resetAppManager);
  }
}
