/*
 * Gson-mapped registration challenge reply carrying the challenge string and an integrity level,
 * both null when missing.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientRegistrationChallengeResponse(
    @SerializedName(value = "integrity_level")
    val integrityLevel: String? = null,
    @SerializedName(value = "challenge")
    val challenge: String? = null
)
