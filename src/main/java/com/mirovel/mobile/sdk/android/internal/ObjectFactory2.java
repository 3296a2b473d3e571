/*
 * Dagger factory that creates a new AuthenticationErrorMapper on each get call. A single, lazily
 * created factory instance is held in SingletonHolder.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ObjectFactory2 implements Factory<AuthenticationErrorMapper> {

  public static ObjectFactory2 getInstance() {
    return SingletonHolder.instance;
  }

  @Override
  public AuthenticationErrorMapper get() {
    return new AuthenticationErrorMapper();
  }

  static final class SingletonHolder {
    private static final ObjectFactory2 instance = new ObjectFactory2();
  }
}
