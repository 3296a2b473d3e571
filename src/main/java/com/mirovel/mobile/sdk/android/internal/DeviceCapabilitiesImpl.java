/*
 * Reports the running Android version from Build.VERSION, captured once per instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import javax.inject.Inject;

public final class DeviceCapabilitiesImpl implements DeviceCapabilities {

  /**
   * Values are read at construction. O_MR1 is API level 27 and P is API level 28, so an API 28
   * device passes both checks.
   */
  private final int sdkInt = Build.VERSION.SDK_INT;
  private final String release = Build.VERSION.RELEASE;


  @Inject
  public DeviceCapabilitiesImpl() {
  }

  @Override
  public final String getReleaseVersion() {
    return release;
  }

  @Override
  public final boolean isApiLevel27OrAbove() {
    return sdkInt >= Build.VERSION_CODES.O_MR1;
  }

  @Override
  public final boolean isApiLevel28OrAbove() {
    return sdkInt >= Build.VERSION_CODES.P;
  }
}
