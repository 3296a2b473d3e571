/*
 * Stateless Dagger factory returning a new ImplicitTokenErrorMapper per get(); the nested holder
 * creates its single shared instance on the first getInstance().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class HandlerFactory3 implements Factory {

  static final class SingletonHolder {

    private static final HandlerFactory3 INSTANCE = new HandlerFactory3();
  }

  @Override
  public Object get() {
    return new ImplicitTokenErrorMapper();
  }

  public static HandlerFactory3 getInstance() {
    return SingletonHolder.INSTANCE;
  }

}
