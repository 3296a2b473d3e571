/*
 * JSON body that updates the push token, sending a client assertion and its type alongside the new
 * token.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class PushTokenUpdateRequest(
    @SerializedName(value = "client_assertion_type")
    val assertionType: String,
    @SerializedName(value = "client_assertion")
    val assertion: String,
    @SerializedName(value = "push_token")
    val pushToken: String
)
