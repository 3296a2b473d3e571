/*
 * Singleton Dagger factory whose get returns a new UuidGenerator on each call; the holder class
 * creates the shared factory lazily on the first getInstance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ConfigFactory implements Factory {
  public static ConfigFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    return new UuidGenerator();
  }

  static final class InstanceHolder {

    private static final ConfigFactory instance = new ConfigFactory();
  }
}
