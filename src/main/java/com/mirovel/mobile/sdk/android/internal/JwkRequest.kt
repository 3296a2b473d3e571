/*
 * One public key in JSON Web Key form: key type, curve name, and the x and y coordinate strings.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class JwkRequest(
    @SerializedName(value = "x")
    val x: String,
    @SerializedName(value = "y")
    val y: String,
    @SerializedName(value = "kty")
    val kty: String,
    @SerializedName(value = "crv")
    val crv: String
)
