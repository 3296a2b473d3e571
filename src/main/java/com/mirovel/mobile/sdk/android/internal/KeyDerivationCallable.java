/*
 * Callable that runs the password-based key deriver on the password and salt, passing 100 and
 * "AES" as the remaining arguments. It returns the derived key bytes Base64-encoded without line
 * wraps.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.concurrent.Callable;

import javax.crypto.SecretKey;

final class KeyDerivationCallable implements Callable<String> {

  private final KeyCipher owner;
  private final String password;
  private final byte[] salt;

  public KeyDerivationCallable(KeyCipher owner, String password, byte[] salt) {
    this.owner = owner;
    this.password = password;
    this.salt = salt;
  }

  @Override
  public String call() throws Exception {
    SecretKey deriveKey = owner.keyDeriver.deriveKey(password.toCharArray(), salt, 100, "AES");
    return owner.base64Codec.encodeNoWrap(deriveKey.getEncoded());
  }
}
