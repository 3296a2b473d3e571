/*
 * Defers AuthorizationAttemptCounter.isLimitReached until call runs, returning its result boxed as
 * an Object through the raw Callable type.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class CallableAdapter implements Callable {
  private final AuthorizationAttemptCounter source;

  public CallableAdapter(AuthorizationAttemptCounter source) {
    this.source = source;
  }

  @Override
  public final Object call() {
    return this.source.isLimitReached();
  }
}
