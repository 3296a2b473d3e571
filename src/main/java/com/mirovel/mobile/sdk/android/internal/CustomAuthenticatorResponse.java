/*
 * API response carrying the access token that Gson reads from "access_token". The field stays null
 * when that key is absent.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class CustomAuthenticatorResponse extends ApiResponse {

  @SerializedName("access_token")
  private EncodedText accessToken;

  public final EncodedText getAccessToken() {
    return accessToken;
  }
}
