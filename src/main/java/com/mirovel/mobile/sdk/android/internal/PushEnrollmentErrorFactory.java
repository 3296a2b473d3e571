/*
 * Dagger factory held in a lazily loaded holder class; each get call returns a new
 * PushEnrollmentErrorMapper rather than a shared one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class PushEnrollmentErrorFactory implements Factory {

  private static class Holder {

    static private final PushEnrollmentErrorFactory instance = new PushEnrollmentErrorFactory();
  }

  public static PushEnrollmentErrorFactory getInstance() {
    return PushEnrollmentErrorFactory.Holder.instance;
  }

  @Override
  public Object get() {
    return new PushEnrollmentErrorMapper();
  }
}
