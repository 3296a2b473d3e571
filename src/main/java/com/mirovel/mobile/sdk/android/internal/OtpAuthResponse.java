/*
 * Gson model for the decoded OTP payload: the JSON keys "otp" and "transaction_id" fill the
 * fields, and a missing key makes its getter return null.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class OtpAuthResponse {

  @SerializedName("otp")
  private String otp;

  @SerializedName("transaction_id")
  private String transactionId;

  public final String getTransactionId() {
    return this.transactionId;
  }

  public final String getOtp() {
    return this.otp;
  }
}
