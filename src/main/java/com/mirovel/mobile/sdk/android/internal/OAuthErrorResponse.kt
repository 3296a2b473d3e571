/*
 * Holds an OAuth error code and an optional description parsed from an error reply.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class OAuthErrorResponse(
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("error_description")
    private val errorDescription: String? = null
)
