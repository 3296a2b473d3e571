/*
 * Gson-filled response whose "public_key" Base64 text is decoded into fresh bytes on each call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.util.Base64;

import com.google.gson.annotations.SerializedName;

public class PublicKeyResponse {

  @SerializedName("public_key")
  private String publicKey;

  public final byte[] getPublicKeyBytes() {
    return Base64.decode(publicKey, Base64.NO_WRAP);
  }
}
