/*
 * Defers SecretKeyStore.exportKeyStore with the captured PIN characters until call(); the array is
 * held by reference, so changes to it before call() are seen.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.Map;
import java.util.concurrent.Callable;

final class PinCallable implements Callable<String> {
  private final SecretKeyStore delegate;
  private final char[] input;

  public PinCallable(final SecretKeyStore secretStore, final char[] pin) {
    this.delegate = secretStore;
    this.input = pin;
  }

  @Override
  public String call() throws Exception {
    return delegate.exportKeyStore(input);
  }
}
