/*
 * Wraps ClientRepository.readClientId in a Callable, so reading the client id waits until call
 * runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AuthCallable implements Callable<Object> {
  private final ClientRepository handler;

  public AuthCallable(ClientRepository handler) {
    this.handler = handler;
  }

  @Override
  public final Object call() {
    return ClientRepository.readClientId(this.handler);
  }
}
