/*
 * Dagger factory whose get builds a new DeviceCapabilitiesImpl on every call; getInstance returns
 * one shared factory, created lazily when the holder class is first loaded.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class DeviceCapabilitiesFactory implements Factory {
  @Override
  public final Object get() {
    return new DeviceCapabilitiesImpl();
  }

  public static DeviceCapabilitiesFactory getInstance() {
    return DeviceCapabilitiesInstanceHolder.instance;
  }

  static final class DeviceCapabilitiesInstanceHolder {
    private static final DeviceCapabilitiesFactory instance = new DeviceCapabilitiesFactory();
  }
}
