/*
 * Gson model exposing one string read from the JSON "data" field.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class EncryptedDataContainer {
  @SerializedName("data")
  private String data;
  
  public final String getData() {
    return this.data;
  }
}
