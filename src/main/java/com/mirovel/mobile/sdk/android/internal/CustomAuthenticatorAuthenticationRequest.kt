/*
 * Gson-serialized custom authenticator authentication body: a client assertion and its type, a
 * profile id, and optional data and transaction id, either of which may be null.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class CustomAuthenticatorAuthenticationRequest(
    @SerializedName("client_assertion_type") val clientAssertionType: String,
    @SerializedName("client_assertion") val clientAssertion: String,
    @SerializedName("profile_id") val profileId: String,
    @SerializedName("data") val data: String?,
    @SerializedName("mobile_auth_transaction_id") val transactionId: String?
)
