package com.mirovel.mobile.sdk.android.internal;

import android.os.Build;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * TokenInfo built from device facts: the CPU architecture as token and brand plus model as type.
 * The expiry is the time of the call, so it differs on every call.
 */
@Singleton
public final class DeviceInfo implements TokenInfo {

  @Inject
  public DeviceInfo() {
  }

  @Override
  public final String getToken() {
    return System.getProperty("os.arch");
  }

  @Override
  public final long getExpiry() {
    return System.currentTimeMillis();
  }

  @Override
  public final String getTokenType() {
    return Build.BRAND + " " + Build.MODEL;
  }
}
