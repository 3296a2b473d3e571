/*
 * Gson-serialisable record of an encrypted value with its IV and salt, each stored as unwrapped
 * Base64 text, plus an iteration count. The constructor encodes raw bytes, and each getter decodes
 * back into a new array.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public final class EncryptedKeyData2 {
  @SerializedName("iterations")
  private final int iterations;
  
  @SerializedName("iv")
  private final String iv;
  
  @SerializedName("salt")
  private final String salt;
  
  @SerializedName("value")
  private final String value;
  
  public EncryptedKeyData2(byte[] value, byte[] iv, byte[] salt) {
    this.value = Base64.encodeToString(value, Base64.NO_WRAP);
    this.iv = Base64.encodeToString(iv, Base64.NO_WRAP);
    this.salt = Base64.encodeToString(salt, Base64.NO_WRAP);
    // Instances built through this constructor always record 10 iterations, while instances filled
    // by Gson carry whatever count the JSON held.
    this.iterations = 10;
  }
  
  public final byte[] getDecodedIv() {
    return Base64.decode(this.iv, Base64.NO_WRAP);
  }
  
  public final byte[] getDecodedSalt() {
    return Base64.decode(this.salt, Base64.NO_WRAP);
  }
  
  public final byte[] getDecodedValue() {
    return Base64.decode(this.value, Base64.NO_WRAP);
  }
  
  public final int getIterations() {
    return this.iterations;
  }
}
