/*
 * Holds a finished client registration reply parsed by Gson from snake_case keys. Equality and
 * hashing are written by hand, so two replies with the same array contents compare equal.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

internal data class ClientRegistrationFinishResponse(
    @SerializedName("client_id")
    val clientId: String? = null,
    @SerializedName("redirect_uris")
    private val redirectUris: Array<String> = emptyArray(),
    @SerializedName("grant_types")
    private val grantTypes: Array<String> = emptyArray(),
    @SerializedName("client_name")
    private val clientName: String? = null,
    @SerializedName("token_endpoint_auth_method")
    private val tokenEndpointAuthMethod: String? = null,
    @SerializedName("software_statement")
    private val softwareStatement: String? = null
) {

    // Arrays are compared by content; the software statement is not part of equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality needs the exact same runtime class, and a null other fails here because its
        // class is null.
        if (javaClass != other?.javaClass) return false

        other as ClientRegistrationFinishResponse

        if (clientId != other.clientId) return false
        if (!redirectUris.contentEquals(other.redirectUris)) return false
        if (!grantTypes.contentEquals(other.grantTypes)) return false
        if (clientName != other.clientName) return false
        return tokenEndpointAuthMethod == other.tokenEndpointAuthMethod
    }

    /**
     * Mixes the same five fields that equals compares, so equal objects hash alike. With every
     * field absent, the steps give 0, 1, 32, 992 and then 30752.
     */
    override fun hashCode(): Int {
        var result = clientId?.hashCode() ?: 0
        result = 31 * result + redirectUris.contentHashCode()
        result = 31 * result + grantTypes.contentHashCode()
        result = 31 * result + (clientName?.hashCode() ?: 0)
        result = 31 * result + (tokenEndpointAuthMethod?.hashCode() ?: 0)
        return result
    }
}
