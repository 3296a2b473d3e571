/*
 * Carries a client validation reply parsed by Gson: the client config, profile ids, supported
 * authenticators and identity providers, each null when its key is absent.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientValidationResponse(
    @SerializedName("client_id")
    private val clientId: String? = null,
    @SerializedName("config")
    val clientConfig: ClientConfigResponse? = null,
    @SerializedName("profiles")
    val profilesIds: List<String>? = null,
    @SerializedName("authenticators")
    val supportedAuthenticators: List<AuthenticatorResponse>? = null,
    @SerializedName("identity_providers")
    val identityProviders: List<IdentityProviderResponse>? = null
)
