/*
 * Derives a symmetric key from a password with PBKDF2 over HMAC-SHA1, using the caller's salt and
 * iteration count, then relabels the raw bytes for the requested cipher algorithm.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.GeneralSecurityException;

import javax.crypto.SecretKey;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public final class PasswordKeyDeriver {
  private final SecretKeyFactoryWrapper keyFactory;

  @Inject
  public PasswordKeyDeriver(SecretKeyFactoryWrapper keyFactory) {
    this.keyFactory = keyFactory;
  }
  
  public SecretKeySpec deriveKey(final char[] password, final byte[] salt, final int iterations, final String algorithm)
      throws GeneralSecurityException {
    // The 128 is the key length in bits, so the derived key is 16 bytes.
    PBEKeySpec pbeKeySpec = new PBEKeySpec(password, salt, iterations, 128);
    SecretKey secretKey = keyFactory.generateSecret2("PBKDF2WithHmacSHA1", pbeKeySpec);
    byte[] keyEncoded = secretKey.getEncoded();
    // Rewrapping lets the bytes serve as a key for the caller's algorithm, for example "AES".
    // Failures from the key factory surface as GeneralSecurityException.
    return new SecretKeySpec(keyEncoded, algorithm);
  }
}
