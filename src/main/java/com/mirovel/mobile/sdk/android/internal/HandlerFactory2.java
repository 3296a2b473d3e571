/*
 * Dagger factory whose shared instance lives in a holder class, so it is created on first use of
 * create. Each get call builds a new DeregistrationErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class HandlerFactory2 implements Factory<DeregistrationErrorMapper> {
  public static HandlerFactory2 create() {
    return HandlerFactory2.SingletonHolder.INSTANCE;
  }

  @Override
  public DeregistrationErrorMapper get() {
    return new DeregistrationErrorMapper();
  }

  static final class SingletonHolder {
    private static final HandlerFactory2 INSTANCE = new HandlerFactory2();
  }
}
