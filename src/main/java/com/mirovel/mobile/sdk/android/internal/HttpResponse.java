/*
 * Adds the JSON "status" field to the headers and body; status stays 0 when the field is absent.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class HttpResponse extends HttpPayload {

  @SerializedName("status")
  private int status;

  public final int getStatus() {
    return status;
  }
}
