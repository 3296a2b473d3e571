/*
 * Gson-serialized body that completes client registration, with its wire field names fixed by
 * @SerializedName. Two of its fields are arrays, and data class defaults compare arrays by
 * identity. So equals and hashCode are written by hand, giving objects with equal contents equal
 * results and matching hashes.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientRegistrationFinishRequest(
    @SerializedName("redirect_uris") val redirectUris: Array<String>,
    @SerializedName("client_name") val clientName: String,
    @SerializedName("token_endpoint_auth_method") val tokenEndpointAuthMethod: String,
    @SerializedName("grant_types") val grantTypes: Array<String>,
    @SerializedName("jwks") val jwks: JwksRequest,
    @SerializedName("software_statement") val softwareStatement: String
) {

    // arrays are compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check rejects null and any other type before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ClientRegistrationFinishRequest

        if (!redirectUris.contentEquals(other.redirectUris)) return false
        if (clientName != other.clientName) return false
        if (tokenEndpointAuthMethod != other.tokenEndpointAuthMethod) return false
        if (!grantTypes.contentEquals(other.grantTypes)) return false
        if (jwks != other.jwks) return false
        return softwareStatement == other.softwareStatement
    }

    override fun hashCode(): Int {
        // The fold with multiplier 31 mixes in every field, in the same order that equals uses.
        var result = redirectUris.contentHashCode()
        result = 31 * result + clientName.hashCode()
        result = 31 * result + tokenEndpointAuthMethod.hashCode()
        result = 31 * result + grantTypes.contentHashCode()
        result = 31 * result + jwks.hashCode()
        result = 31 * result + softwareStatement.hashCode()
        return result
    }
}
