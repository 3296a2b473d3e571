/*
 * Holds an RSA key pair as raw bytes, serialized by Gson under rsa_private_key and rsa_public_key,
 * copying the arrays on the way in and on the way out.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class AuthenticatorHandle {

  @SerializedName("rsa_private_key")
  private final byte[] rsaPrivateKey;

  @SerializedName("rsa_public_key")
  private final byte[] rsaPublicKey;

  public AuthenticatorHandle(byte[] privateKey, byte[] publicKey) {
    // A null argument becomes an empty array, which later makes hasKeys report false.
    this.rsaPrivateKey = privateKey == null ? new byte[0] : privateKey.clone();
    this.rsaPublicKey = publicKey == null ? new byte[0] : publicKey.clone();
  }

  public final byte[] getPrivateKey() {
    return rsaPrivateKey.clone();
  }

  public final byte[] getPublicKey() {
    return rsaPublicKey.clone();
  }

  public final boolean hasKeys() {
    // True only when both arrays are non-null and non-empty; one missing key is enough to make it
    // false.
    return rsaPrivateKey != null && rsaPrivateKey.length > 0 && rsaPublicKey != null && rsaPublicKey.length > 0;
  }
}
