/*
 * Defers a signing step. It captures the key manager, private key and data, and call() passes them
 * to EcdsaKeyManager.signWithPrivateKey, returning its result and letting key, algorithm and
 * signature exceptions reach the caller.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.SignatureException;
import java.util.concurrent.Callable;

final class SignCallable implements Callable {

  private final EcdsaKeyManager signer;
  private final PrivateKey privateKey;
  /**
   * Held by reference, so changes to the array before call() runs change what gets signed.
   */
  private final byte[] data;

  public SignCallable(EcdsaKeyManager signer, PrivateKey privateKey, byte[] data) {
    this.signer = signer;
    this.privateKey = privateKey;
    this.data = data;
  }

  final public Object call() throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
    return EcdsaKeyManager.signWithPrivateKey(signer, privateKey, data);
  }
}
