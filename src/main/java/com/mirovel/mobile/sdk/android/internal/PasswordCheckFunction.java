/*
 * Mapping step that passes a captured password and each emitted char array to
 * PinVerifier.derivePasswordForToken.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

final class PasswordCheckFunction implements Function {

  private final PinVerifier pinVerifier;
  /**
   * The array is held by reference, so changing or clearing it before the step runs changes what
   * is passed.
   */
  private final char[] password;

  public PasswordCheckFunction(PinVerifier pinVerifier, char[] password) {
    this.pinVerifier = pinVerifier;
    this.password = password;
  }

  @Override
  public final Object apply(Object obj) {
    return PinVerifier.derivePasswordForToken(this.pinVerifier, this.password, (char[]) obj);
  }
}
