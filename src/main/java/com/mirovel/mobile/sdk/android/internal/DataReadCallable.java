/*
 * Callable that defers AuthFlowInteractor.buildChallengeClaims on the captured interactor until
 * call() runs, and then returns its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class DataReadCallable implements Callable {
  private final AuthFlowInteractor owner;
  
  public DataReadCallable(AuthFlowInteractor paramAuthFlowInteractor) {
    this.owner = paramAuthFlowInteractor;
  }
  
  public final Object call() {
    return AuthFlowInteractor.buildChallengeClaims(this.owner);
  }
}
