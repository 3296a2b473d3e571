/*
 * A Dagger factory that builds a new UserSessionStore on each get(). create() always returns the
 * one factory held by the nested class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class UserStoreFactory implements Factory {

  @Override
  public final Object get() {
    return new UserSessionStore();
  }

  public static UserStoreFactory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final UserStoreFactory INSTANCE = new UserStoreFactory();
  }
}
