package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ClearCallable implements Callable {
  private final DeviceSecurityChecker owner;

  public ClearCallable(DeviceSecurityChecker deviceSecurityChecker) {
    this.owner = deviceSecurityChecker;
  }

  @Override
  public final Object call() {
    // Runs DeviceSecurityChecker.deviceCheckFailed for the owner only when call() runs.
    return DeviceSecurityChecker.deviceCheckFailed(this.owner);
  }
}
