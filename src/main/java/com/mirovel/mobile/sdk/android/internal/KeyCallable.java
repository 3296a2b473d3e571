/*
 * Callable that defers EcdsaKeyManager.loadDevicePublicKey on the stored manager until call(), so
 * any GeneralSecurityException surfaces from call() to its caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;
import java.util.concurrent.Callable;

final class KeyCallable implements Callable {

  private final EcdsaKeyManager cryptoManager;

  public KeyCallable(final EcdsaKeyManager cryptoManager) {
    this.cryptoManager = cryptoManager;
  }

  @Override
  public Object call() throws GeneralSecurityException {
    return EcdsaKeyManager.loadDevicePublicKey(cryptoManager);
  }

}
