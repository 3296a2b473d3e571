package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Dagger factory that returns a new mapper on every get. Only the factory instance is a lazily
 * created singleton.
 */
public final class AppToWebErrorMapperFactory implements Factory<AppToWebSingleSignOnErrorMapper> {

  private static final class SingletonHolder {

    private static final AppToWebErrorMapperFactory INSTANCE = new AppToWebErrorMapperFactory();
  }

  public static AppToWebErrorMapperFactory create() {
    return AppToWebErrorMapperFactory.SingletonHolder.INSTANCE;
  }

  @Override
  public AppToWebSingleSignOnErrorMapper get() {
    return new AppToWebSingleSignOnErrorMapper();
  }
}
