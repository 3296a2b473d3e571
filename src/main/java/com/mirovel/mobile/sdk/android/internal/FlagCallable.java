/*
 * Callable that returns the AccessManager's authenticated flag as it stands when call runs, boxed
 * to a Boolean.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class FlagCallable implements Callable<Boolean> {

  private final AccessManager accessManager;


  public FlagCallable(final AccessManager accessManager) {
    this.accessManager = accessManager;
  }

  @Override
  public final Boolean call() {
    return accessManager.authenticated;
  }
}
