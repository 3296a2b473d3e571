/*
 * Gson-mapped authenticator entry from a server reply. Fields absent from the JSON keep their
 * defaults, so a missing "enabled" reads as false and the rest read as null.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class AuthenticatorResponse(
    @SerializedName(value = "id")
    var id: String? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "type")
    var type: String? = null,
    @SerializedName(value = "enabled")
    var isEnabled: Boolean = false,
    @SerializedName(value = "profiles")
    var profilesIds: List<String>? = null
)
