/*
 * Dagger factory with no dependencies that returns a new OtpErrorMapper from each get(). The
 * factory's own single instance is created by the holder class the first time getInstance runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PendingMobileAuthErrorFactory implements Factory<OtpErrorMapper> {

  @Override
  public OtpErrorMapper get() {
    return new OtpErrorMapper();
  }

  static final class InstanceHolder {

    private static final PendingMobileAuthErrorFactory INSTANCE = new PendingMobileAuthErrorFactory();
  }

  public static PendingMobileAuthErrorFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }
}
