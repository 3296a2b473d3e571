/*
 * Dagger factory with no dependencies that returns a fresh PendingRequestErrorMapper on each get()
 * call; the factory itself is one shared instance, created lazily through the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class AuthHandlerFactory implements Factory<PendingRequestErrorMapper> {
  public static AuthHandlerFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }
  
  public PendingRequestErrorMapper get() {
    return new PendingRequestErrorMapper();
  }
  
  static final class SingletonHolder {
    private static final AuthHandlerFactory INSTANCE = new AuthHandlerFactory();
  }
}
