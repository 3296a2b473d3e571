/*
 * Dagger factory for InjectableHelper. getInstance hands out one shared factory from a nested
 * holder class initialized on first use, and each get call builds a new InjectableHelper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class ServiceFactory2 implements Factory
{

  public static ServiceFactory2 getInstance()
  {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new InjectableHelper();
  }

  /**
   * Lazily initialized holder of the shared instance.
   */
  static final class SingletonHolder
  {

    private static final ServiceFactory2 INSTANCE = new ServiceFactory2();
  }
}
