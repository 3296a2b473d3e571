/*
 * A Dagger factory whose get() returns a new UserProfileHolder on every call. create() hands out
 * the one shared factory from the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DeviceInfoFactory3 implements Factory {
  public static DeviceInfoFactory3 create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new UserProfileHolder();
  }

  static final class InstanceHolder {
    private static final DeviceInfoFactory3 INSTANCE = new DeviceInfoFactory3();
  }
}
