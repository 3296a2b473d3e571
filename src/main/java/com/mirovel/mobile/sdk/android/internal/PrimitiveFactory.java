/*
 * Dependency-free Dagger factory. create returns one shared factory, which JVM class
 * initialization of Holder builds lazily. Each get() builds a new RegistrationErrorMapper3.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PrimitiveFactory implements Factory<RegistrationErrorMapper3> {
  public static PrimitiveFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public RegistrationErrorMapper3 get() {
    return new RegistrationErrorMapper3();
  }

  static final class Holder {
    private static final com.mirovel.mobile.sdk.android.internal.PrimitiveFactory INSTANCE = new com.mirovel.mobile.sdk.android.internal.PrimitiveFactory();
  }
}
