/*
 * Dagger factory that returns a new AppToWebSingleSignOnErrorMapper on each get(); create() always
 * hands back the one factory instance, which the nested holder class builds the first time it is
 * touched.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class AppToWebSingleSignOnErrorFactory implements Factory<AppToWebSingleSignOnErrorMapper> {

  private static final class SingletonHolder {

    private static final AppToWebSingleSignOnErrorFactory INSTANCE = new AppToWebSingleSignOnErrorFactory();
  }

  public static AppToWebSingleSignOnErrorFactory create() {
    return AppToWebSingleSignOnErrorFactory.SingletonHolder.INSTANCE;
  }

  @Override
  public AppToWebSingleSignOnErrorMapper get() {
    return new AppToWebSingleSignOnErrorMapper();
  }
}
