package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Action;

/**
 * Action wrapper so that ResetAppManager.clearCallGuard can run as a step in a chain.
 */
final class RunCleanupAction implements Action {
  private final ResetAppManager owner;

  public RunCleanupAction(final ResetAppManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    ResetAppManager.clearCallGuard(owner);
  }
}
