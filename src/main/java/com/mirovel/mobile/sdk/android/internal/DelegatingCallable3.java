/*
 * Callable that defers target.loadClientValidation() until call() runs and returns its result
 * unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class DelegatingCallable3 implements Callable {

  private final ClientValidationManager target;

  public DelegatingCallable3(final ClientValidationManager target) {
    this.target = target;
  }

  @Override
  public Object call() {
    return target.loadClientValidation();
  }

}
