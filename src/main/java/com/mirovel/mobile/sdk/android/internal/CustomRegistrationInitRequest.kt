/*
 * JSON body that starts a custom registration, pairing a client assertion and its type with
 * optional data that may be null.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class CustomRegistrationInitRequest(
    @SerializedName(value = "client_assertion_type")
    val clientAssertionType: String,
    @SerializedName(value = "client_assertion")
    val clientAssertion: String,
    @SerializedName(value = "data")
    val data: String?
)
