/*
 * Callable that defers the captured KeyCipher's generateSalt until call() runs, and then returns
 * its result.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

final class ResultCallable3 implements Callable {
  private final KeyCipher owner;
  
  public ResultCallable3(KeyCipher paramKeyCipher) {
    this.owner = paramKeyCipher;
  }
  
  public final Object call() {
    return this.owner.generateSalt();
  }
}
