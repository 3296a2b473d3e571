/*
 * Singleton Dagger factory whose get constructs a new DeviceInfo on every call; the nested holder
 * creates the factory lazily on the first getInstance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DeviceInfoFactory implements Factory {
  public static DeviceInfoFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    return new DeviceInfo();
  }

  static final class InstanceHolder {

    private static final DeviceInfoFactory instance = new DeviceInfoFactory();
  }
}
