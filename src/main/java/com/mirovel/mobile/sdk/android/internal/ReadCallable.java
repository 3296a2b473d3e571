package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ReadCallable implements Callable {
  private final DeviceSecurityChecker owner;

  public ReadCallable(DeviceSecurityChecker deviceSecurityChecker) {
    this.owner = deviceSecurityChecker;
  }

  @Override
  public final Object call() {
    // Calls checkAuthenticated on the owner only when call() runs.
    return this.owner.checkAuthenticated();
  }
}
