/*
 * Describes one identity provider from a Gson-parsed reply by its id, name, interaction type and
 * flow type, all nullable strings.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class IdentityProviderResponse(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("interaction_type")
    val interactionType: String? = null,
    @SerializedName("flow_type")
    val flowType: String? = null,
)
