/*
 * Dagger factory returning a new PinPolicyValidator from each get, with one shared factory
 * instance held lazily by the nested holder class.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class TaskFactory3 implements Factory {
  @Override
  public final Object get() {
    return new PinPolicyValidator();
  }

  public static TaskFactory3 getInstance() {
    return TaskInstanceHolder.instance;
  }

  static final class TaskInstanceHolder {
    private static final TaskFactory3 instance = new TaskFactory3();
  }
}
