/*
 * Gson-mapped holder for an error response's code and message fields.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse2
{

  @SerializedName("code")
  private String code;

  @SerializedName("message")
  private String message;
}
