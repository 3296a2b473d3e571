/*
 * A Dagger factory whose get() builds a new ByteArrayStore on each call. create() returns the one
 * shared factory held by the nested class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class CredentialsFactory implements Factory {
  public static CredentialsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public final Object get() {
    return new ByteArrayStore();
  }

  static final class InstanceHolder {
    private static final CredentialsFactory INSTANCE = new CredentialsFactory();
  }
}
