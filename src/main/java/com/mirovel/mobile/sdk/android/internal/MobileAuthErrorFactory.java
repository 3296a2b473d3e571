/*
 * Dagger factory that hands out a new MobileAuthenticationErrorMapper on each get(). It needs no
 * inputs, so create() always returns the one shared factory instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class MobileAuthErrorFactory implements Factory {

  @Override
  public final Object get() {
    return new MobileAuthenticationErrorMapper();
  }


  static final class InstanceHolder {
    private static final MobileAuthErrorFactory INSTANCE = new MobileAuthErrorFactory();
  }

    public static MobileAuthErrorFactory create() { return InstanceHolder.INSTANCE; }
}
