/*
 * Captures a DeviceSecurityChecker and exposes its static processCheckFailed as a Callable with no
 * arguments. The checker is its only state, and each call runs the check again.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class DelegatingCallable2 implements Callable {
  private final DeviceSecurityChecker owner;

  public DelegatingCallable2(DeviceSecurityChecker deviceSecurityChecker) {
    this.owner = deviceSecurityChecker;
  }

  @Override
  public final Object call() {
    // Runs DeviceSecurityChecker.processCheckFailed for the owner only when call() runs.
    return DeviceSecurityChecker.processCheckFailed(this.owner);
  }
}
