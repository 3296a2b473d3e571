/*
 * Gson-serialized client validation body carrying a client assertion, its assertion type and a
 * software statement.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientValidationRequest(
    @SerializedName("client_assertion_type") val assertionType: String,
    @SerializedName("client_assertion") val assertion: String,
    @SerializedName("software_statement") val softwareStatement: String
)
