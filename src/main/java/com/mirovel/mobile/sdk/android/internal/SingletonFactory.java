/*
 * Dagger factory for RegistrationErrorMapper. The factory is shared through getInstance and its
 * holder class, but each get call creates a new mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory
{

  public static SingletonFactory getInstance()
  {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new RegistrationErrorMapper();
  }

  /**
   * Lazily initialized holder of the shared instance.
   */
  static final class SingletonHolder
  {

    private static final SingletonFactory INSTANCE = new SingletonFactory();
  }
}
