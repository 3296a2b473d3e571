/*
 * Carries the claims of a client assertion JWT; Gson writes and reads each property under the
 * short claim name held in the companion constants, so the Kotlin property names never reach the
 * JSON.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

internal data class ClientAssertion(
    @SerializedName(ISSUER)
    val iss: String,
    @SerializedName(SUB)
    val sub: String,
    @SerializedName(AUDIENCE)
    val aud: String,
    @SerializedName(ISSUED_AT)
    val iat: Long,
    @SerializedName(EXPIRATION_TIME)
    val exp: Long,
    @SerializedName(JWT_ID)
    val jti: String
) {
    companion object {
        private const val ISSUER = "iss"
        private const val SUB = "sub"
        private const val AUDIENCE = "aud"
        private const val ISSUED_AT = "iat"
        private const val EXPIRATION_TIME = "exp"
        private const val JWT_ID = "jti"
    }
}
