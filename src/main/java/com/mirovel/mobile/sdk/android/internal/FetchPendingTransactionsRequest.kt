/*
 * JSON body for fetching pending transactions, carrying only a client assertion and its type.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class FetchPendingTransactionsRequest(
    @SerializedName(value = "client_assertion_type")
    val assertionType: String,
    @SerializedName(value = "client_assertion")
    val assertion: String
)
