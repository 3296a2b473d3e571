/*
 * Callable that wraps UserKeysContentStore.queryAnyPushEnrolled, so the check runs only on call.
 * Any exception passes straight to the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ThrowingCallable implements Callable<Boolean> {
  private final UserKeysContentStore task;

  public ThrowingCallable(UserKeysContentStore task) {
    this.task = task;
  }

  @Override
  public final Boolean call() throws Exception {
    return this.task.queryAnyPushEnrolled();
  }
}
