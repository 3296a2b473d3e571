/*
 * Dagger factory whose shared instance is held in a lazily loaded holder class. Each get call
 * creates a fresh LocaleProvider, which captures the locale at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class LocaleProviderFactory implements Factory<LocaleProvider> {
  public static LocaleProviderFactory create() {
    return LocaleProviderFactory.SingletonHolder.INSTANCE;
  }

  @Override
  public LocaleProvider get() {
    return new LocaleProvider();
  }

  static final class SingletonHolder {
    private static final LocaleProviderFactory INSTANCE = new LocaleProviderFactory();
  }
}
