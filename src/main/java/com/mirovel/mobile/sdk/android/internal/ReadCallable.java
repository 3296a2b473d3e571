/*
 * Captures a DeviceSecurityChecker and exposes its static applicationCheckFailed as a Callable
 * with no arguments. The checker is its only state, and each call runs the check again.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ReadCallable implements Callable {
  private final DeviceSecurityChecker owner;

  public ReadCallable(DeviceSecurityChecker deviceSecurityChecker) {
    this.owner = deviceSecurityChecker;
  }

  @Override
  public final Object call() {
    // Runs DeviceSecurityChecker.applicationCheckFailed for the owner only when call() runs.
    return DeviceSecurityChecker.applicationCheckFailed(this.owner);
  }
}
