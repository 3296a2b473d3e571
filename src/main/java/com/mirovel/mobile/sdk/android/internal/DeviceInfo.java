package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * TokenInfo built from device facts: the CPU architecture, and brand plus model as the device
 * model. The current time differs on every call.
 */
@Singleton
public final class DeviceInfo implements TokenInfo {

  @Inject
  public DeviceInfo() {
  }

  @Override
  public final String getCpuArchitecture() {
    return System.getProperty("os.arch");
  }

  @Override
  public final long getCurrentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public final String getDeviceModel() {
    return Build.BRAND + " " + Build.MODEL;
  }
}
