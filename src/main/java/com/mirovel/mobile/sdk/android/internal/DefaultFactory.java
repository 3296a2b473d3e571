package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * The Holder class gives a lazily created single factory instance. Each get() returns a new
 * PushEnrollmentErrorMapper.
 */
public final class DefaultFactory implements Factory {

  private static class Holder {

    static private final DefaultFactory instance = new DefaultFactory();
  }

  public static DefaultFactory getInstance() {
    return DefaultFactory.Holder.instance;
  }

  @Override
  public Object get() {
    return new PushEnrollmentErrorMapper();
  }
}
