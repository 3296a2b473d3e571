/*
 * Gson-serialized request for a client registration challenge, which adds a registration id to the
 * software and SDK platform details.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientRegistrationChallengeRequest(
    @SerializedName("registration_id") val registrationId: String,
    @SerializedName("software_id") val softwareId: String,
    @SerializedName("software_version") val softwareVersion: String,
    @SerializedName("mirovel_sdk_platform") val platform: String,
    @SerializedName("mirovel_sdk_platform_version") val platformVersion: String
)
