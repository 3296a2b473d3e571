/*
 * Callable that asks the handler's id generator for a value each time call() runs, reading the
 * package-private field directly.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class RegistrationIdCallable implements Callable {

  private final RegistrationConflictHandler handler;

  public RegistrationIdCallable(final RegistrationConflictHandler handler) {
    this.handler = handler;
  }

  @Override
  public final Object call() {
    return this.handler.idGenerator.generate();
  }
}
