/*
 * Callable that defers TokenRefresher.computeLockedOut on the captured refresher until call()
 * runs, and then returns its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class KeyLoadCallable implements Callable {
  private final TokenRefresher owner;
  
  public KeyLoadCallable(TokenRefresher paramTokenRefresher) {
    this.owner = paramTokenRefresher;
  }
  
  public final Object call() {
    return TokenRefresher.computeLockedOut(this.owner);
  }
}
