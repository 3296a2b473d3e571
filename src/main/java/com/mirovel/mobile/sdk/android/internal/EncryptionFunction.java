package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Function;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;

final class EncryptionFunction implements Function {
  private final PinVerifier owner;
  private final SecretKey key;

  public EncryptionFunction(PinVerifier pinVerifier, SecretKey secretKey) {
    this.owner = pinVerifier;
    this.key = secretKey;
  }

  @Override
  public final Object apply(Object obj) throws GeneralSecurityException {
    // Each emitted string is passed, together with the fixed key, to PinVerifier.hmac. Security
    // exceptions become stream errors.
    return PinVerifier.decryptToken(this.owner, this.key, (String) obj);
  }
}
