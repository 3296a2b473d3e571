/*
 * Mapping step that passes the captured PIN and each emitted char array to
 * PinVerifier.derivePasswordForKey and emits the result. The PIN array is held by reference, not
 * copied.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PinCheckFunction3 implements Function {

  private final PinVerifier pinVerifier;
  private final char[] pin;

  public PinCheckFunction3(PinVerifier pinVerifier, char[] pin) {
    this.pinVerifier = pinVerifier;
    this.pin = pin;
  }

  @Override
  public final Object apply(Object obj) {
    return PinVerifier.derivePasswordForKey(this.pinVerifier, this.pin, (char[]) obj);
  }
}
