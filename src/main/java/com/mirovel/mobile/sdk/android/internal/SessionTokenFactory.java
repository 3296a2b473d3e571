/*
 * A Dagger factory whose get() builds a new RequestHandlerRegistry on each call. create() returns
 * the one shared factory from the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SessionTokenFactory implements Factory {
  public static SessionTokenFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new RequestHandlerRegistry();
  }

  static final class InstanceHolder {
    private static final SessionTokenFactory INSTANCE = new SessionTokenFactory();
  }
}
