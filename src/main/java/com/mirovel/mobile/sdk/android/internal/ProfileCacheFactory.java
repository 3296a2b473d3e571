/*
 * Singleton Dagger factory whose get returns a new VersionComparator on every call; the holder
 * class builds the factory lazily on the first getInstance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ProfileCacheFactory implements Factory {
  public static ProfileCacheFactory getInstance() {
    return InstanceHolder.instance;
  }

  @Override
  public final Object get() {
    return new VersionComparator();
  }

  static final class InstanceHolder {

    private static final ProfileCacheFactory instance = new ProfileCacheFactory();
  }
}
