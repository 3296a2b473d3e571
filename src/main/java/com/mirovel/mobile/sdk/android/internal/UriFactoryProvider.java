/*
 * Dagger factory whose get creates a new DefaultUriFactory on every call. The factory itself is a
 * single instance reached through getInstance and its holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class UriFactoryProvider implements Factory
{

  public static UriFactoryProvider getInstance()
  {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public final Object get()
  {
    return new DefaultUriFactory();
  }

  /**
   * Lazily initialized holder of the shared instance.
   */
  static final class SingletonHolder
  {

    private static final UriFactoryProvider INSTANCE = new UriFactoryProvider();
  }
}
