/*
 * Callable that defers reading the counter's isLimitReached until call runs, so the value reflects
 * the time of the call and not the time of creation.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ResultCallable2 implements Callable {

  private final AuthorizationAttemptCounter owner;

  public ResultCallable2(AuthorizationAttemptCounter owner) {
    this.owner = owner;
  }

  @Override
  public final Object call() {
    return this.owner.isLimitReached();
  }
}
