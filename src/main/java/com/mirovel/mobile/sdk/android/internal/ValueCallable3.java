/*
 * Captures a DeviceSecurityChecker and exposes its static environmentCheckFailed as a Callable
 * with no arguments. The checker is its only state, and each call runs the check again.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ValueCallable3 implements Callable {
  private final DeviceSecurityChecker owner;

  public ValueCallable3(DeviceSecurityChecker deviceSecurityChecker) {
    this.owner = deviceSecurityChecker;
  }

  @Override
  public final Object call() {
    // Runs DeviceSecurityChecker.environmentCheckFailed for the owner only when call() runs.
    return DeviceSecurityChecker.environmentCheckFailed(this.owner);
  }
}
