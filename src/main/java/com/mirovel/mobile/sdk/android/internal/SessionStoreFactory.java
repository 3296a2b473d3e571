/*
 * A Dagger factory whose get() builds a new DefaultByteCharConverter on each call. create()
 * returns the one shared factory from the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory {
  public static SessionStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new DefaultByteCharConverter();
  }

  static final class InstanceHolder {
    private static final SessionStoreFactory INSTANCE = new SessionStoreFactory();
  }
}
