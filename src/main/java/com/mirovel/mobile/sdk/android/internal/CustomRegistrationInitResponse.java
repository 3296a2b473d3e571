/*
 * Gson-mapped API response that exposes the string read from the JSON field "transaction_id".
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

public class CustomRegistrationInitResponse extends ApiResponse {

    @SerializedName("transaction_id")
    private String transactionId;

    public final String getTransactionId() {
        return this.transactionId;
    }
}
