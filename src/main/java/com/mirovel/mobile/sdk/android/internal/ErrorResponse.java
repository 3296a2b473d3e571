/*
 * Gson model of a server error body; of the "code" and "error_code" fields, only error_code is
 * exposed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

  @SerializedName("code")
  private String code;

  @SerializedName("error_code")
  private String errorCode;

  public String getErrorCode() {
    return errorCode;
  }

}
