/*
 * Stateless Dagger factory whose get() returns a new EmptyInjectable each time; the nested holder
 * creates the single factory lazily, relying on JVM class initialization for thread safety.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory4 implements Factory {

  public static SingletonFactory4 getInstance() {
    return SingletonFactory4.Holder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new EmptyInjectable();
  }

  static final class Holder {

    private static final SingletonFactory4 INSTANCE;
    static {
      INSTANCE = new SingletonFactory4();
    }
  }
}
