package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Every get() returns a new MobileAuthenticationErrorMapper.
 */
public final class DefaultObjectFactory implements Factory {

  @Override
  public final Object get() {
    return new MobileAuthenticationErrorMapper();
  }


  /**
   * The holder class delays creating the shared factory until create() is first called.
   */
  static final class InstanceHolder {
    private static final DefaultObjectFactory INSTANCE = new DefaultObjectFactory();
  }

    public static DefaultObjectFactory create() { return InstanceHolder.INSTANCE; }
}
