/*
 * Immutable pair of a key and a salt byte array. The constructor and both getters clone the
 * arrays, so callers cannot change the stored bytes.
 */
package com.mirovel.mobile.sdk.android.internal;

import org.bouncycastle.util.encoders.Base64;

public final class KeyMaterial
{

  private final byte[] key;
  private final byte[] salt;

  private KeyMaterial(final byte[] key, final byte[] salt)
  {
    this.key = key.clone();
    this.salt = salt.clone();
  }

  /**
   * Encodes only the salt. ofEncoded decodes such a string back, so a salt round-trips through
   * encodeToBase64 and ofEncoded.
   */
  public final String encodeToBase64()
  {
    return Base64.toBase64String(salt);
  }

  public final byte[] getKey()
  {
    return key.clone();
  }

  public final byte[] getSalt()
  {
    return salt.clone();
  }

  public static KeyMaterial of(final byte[] key, final byte[] salt)
  {
    return new KeyMaterial(key, salt);
  }

  public static KeyMaterial ofEncoded(final byte[] key, final String salt)
  {
    return new KeyMaterial(key, Base64.decode(salt));
  }
}
