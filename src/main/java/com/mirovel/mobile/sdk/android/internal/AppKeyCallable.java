/*
 * Wraps PinProvider.getAppKey as a Callable so KeyCipher.deriveKey can compute the app key lazily,
 * at subscription.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class AppKeyCallable implements Callable<String> {

  private final PinProvider pinProvider;

  public AppKeyCallable(PinProvider pinProvider) {
    this.pinProvider = pinProvider;
  }

  @Override
  public String call() {
    return pinProvider.getAppKey();
  }
}
