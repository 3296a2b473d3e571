package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

/**
 * Builds the claims (AuthFlowInteractor.buildRegistrationClaims) only when call() is invoked, so the work
 * happens on whichever thread calls it.
 */
final class AccessorCallable implements Callable {

  private final AuthFlowInteractor target;

  public AccessorCallable(AuthFlowInteractor target) {
    this.target = target;
  }

  public final Object call() {
    return AuthFlowInteractor.buildRegistrationClaims(this.target);
  }
}
