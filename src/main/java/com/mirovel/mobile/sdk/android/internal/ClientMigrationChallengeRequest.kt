/*
 * Gson-serialized request for a client migration challenge, carrying the software id and version
 * plus the SDK platform and its version.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientMigrationChallengeRequest(
    @SerializedName("software_id") val softwareId: String,
    @SerializedName("software_version") val softwareVersion: String,
    @SerializedName("mirovel_sdk_platform") val platform: String,
    @SerializedName("mirovel_sdk_platform_version") val platformVersion: String
)
