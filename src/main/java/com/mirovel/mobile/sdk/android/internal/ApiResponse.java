/*
 * Base for Gson-deserialized responses carrying a numeric status and a raw data string; the is*
 * checks sort the status into half-open bands, so 2500 is success, 4000 a client error and 6000
 * none.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public abstract class ApiResponse {

  @SerializedName("status")
  private int status;

  @SerializedName("data")
  private String data;

  public final int getStatus() {
    return status;
  }

  public final String getData() {
    return data;
  }

  public final boolean isSuccess() {
    return status >= 2000 && status < 3000;
  }

  public final boolean isClientError() {
    return status >= 4000 && status < 5000;
  }

  public final boolean isServerError() {
    return status >= 5000 && status < 6000;
  }

}
