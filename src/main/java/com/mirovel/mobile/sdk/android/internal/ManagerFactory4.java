/*
 * Dagger factory that returns a new KeyStoreWrapper on each get call. The factory itself is a
 * single instance, created lazily through the holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ManagerFactory4 implements Factory<KeyStoreWrapper> {

  public static ManagerFactory4 getInstance() {
    return SingletonHolder.instance;
  }

  @Override
  public KeyStoreWrapper get() {
    return new KeyStoreWrapper();
  }

  static final class SingletonHolder {
    private static final ManagerFactory4 instance = new ManagerFactory4();
  }
}
