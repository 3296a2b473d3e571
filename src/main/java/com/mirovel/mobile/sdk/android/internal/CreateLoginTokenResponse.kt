/*
 * Holds a login token and its redirect URL, both mutable and null until set.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

internal data class CreateLoginTokenResponse(
    @SerializedName("redirect_url")
    var redirectUrl: String? = null,
    @SerializedName("token")
    var token: String? = null
)
