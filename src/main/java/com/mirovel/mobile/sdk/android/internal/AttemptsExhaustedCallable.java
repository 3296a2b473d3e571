/*
 * Wraps the counter in a Callable so the limit check runs only when call is invoked.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AttemptsExhaustedCallable implements Callable {

  private final AuthorizationAttemptCounter attemptCounter;

  public AttemptsExhaustedCallable(final AuthorizationAttemptCounter attemptCounter) {
    this.attemptCounter = attemptCounter;
  }

  @Override
  public Object call() {
    // The boolean result is returned boxed as an Object.
    return attemptCounter.isLimitReached();
  }
}
