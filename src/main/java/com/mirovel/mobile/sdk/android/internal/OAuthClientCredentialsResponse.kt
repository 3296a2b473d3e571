/*
 * Holds client credentials from an OAuth reply, and the encryption flag stays false when its key
 * is missing from the JSON.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

internal data class OAuthClientCredentialsResponse(
    @SerializedName("client_id")
    private val clientId: String? = null,
    @SerializedName("client_secret")
    private val clientSecret: String? = null,
    @SerializedName("client_secret_encryption")
    private val isClientSecretEncrypted: Boolean = false
)
