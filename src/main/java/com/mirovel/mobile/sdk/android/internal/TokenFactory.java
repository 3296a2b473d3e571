/*
 * Dependency-free Dagger factory. create hands out one shared instance held by Holder, and every
 * get() returns a new ChangePinErrorMapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class TokenFactory implements Factory<ChangePinErrorMapper> {
  public static TokenFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public ChangePinErrorMapper get() {
    return new ChangePinErrorMapper();
  }

  static final class Holder {
    private static final com.mirovel.mobile.sdk.android.internal.TokenFactory INSTANCE = new com.mirovel.mobile.sdk.android.internal.TokenFactory();
  }
}
