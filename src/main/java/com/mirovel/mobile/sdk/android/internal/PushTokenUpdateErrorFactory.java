/*
 * Dagger factory whose get builds a fresh MobileAuthPushTokenErrorMapper on every call, while the
 * factory itself is one shared instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PushTokenUpdateErrorFactory implements Factory<MobileAuthPushTokenErrorMapper> {
  /**
   * The holder class defers creating the shared instance until getInstance first runs, following
   * JVM class-initialization rules.
   */
  private static final class InstanceHolder {

    private static final PushTokenUpdateErrorFactory INSTANCE = new PushTokenUpdateErrorFactory();
  }

  public static PushTokenUpdateErrorFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final MobileAuthPushTokenErrorMapper get() {
    return new MobileAuthPushTokenErrorMapper();
  }
}
