/*
 * Turns a client validation response into the client settings the SDK works with. The fromDto
 * factory fills every missing part of the response with a default, so the resulting config holds
 * no nulls. Function permissions are then checked by exact name against the list kept here.
 */
package com.mirovel.mobile.sdk.android.internal

data class ClientConfig(
    val maxAllowedPinAttempts: Int,
    val pinPolicy: PinPolicy,
    val supportedAuthenticators: List<SupportedAuthenticator>,
    val supportedIdentityProviders: List<SupportedIdentityProvider>,
    val registeredProfilesIds: List<String>,
    val allowedFunctions: List<String>
) {
    /**
     * Matching is exact and case-sensitive; an empty list, the default when the response has none,
     * allows nothing.
     */
    fun isFunctionAllowed(name: String): Boolean {
        return allowedFunctions.contains(name)
    }

    companion object {
        @JvmStatic
        fun fromDto(response: ClientValidationResponse): ClientConfig {

            val pinPolicyDto = response.clientConfig?.pinPolicyResponse
            // With no pin policy in the response, a fixed policy is used: 5 similar digits,
            // sequences allowed, no blacklist and length 5.
            val pinPolicy = if (pinPolicyDto == null) {
                PinPolicy(5, true, emptyList(), 5)
            } else {
                PinPolicy(pinPolicyDto.maxSimilarDigits, pinPolicyDto.isSequencesAllowed, pinPolicyDto.blackList ?: emptyList(), pinPolicyDto.length)
            }
            // A missing client config gives 0 allowed attempts, unlike the pin policy default
            // above.
            val maxAttempts = response.clientConfig?.maxAllowedPinAttempts ?: 0
            val allowedFunctions = response.clientConfig?.allowedFunctions ?: emptyList()

            // A missing id or name becomes an empty string; an authenticator counts as custom when
            // its type equals "custom" ignoring case, so "CUSTOM" qualifies and a null type does
            // not.
            val supportedAuthenticators = (response.supportedAuthenticators ?: emptyList()).map {
                SupportedAuthenticator(
                        it.id ?: "",
                        it.name ?: "",
                        it.isEnabled,
                        it.profilesIds ?: emptyList(),
                        "custom".equals(it.type, true)
                )
            }

            // Interaction and flow types are matched case-sensitively; any other value, including
            // null or "browser" in lower case, maps to UNKNOWN instead of failing.
            val supportedIdentityProviders = (response.identityProviders ?: emptyList()).map {
                SupportedIdentityProvider(
                        it.id ?: "",
                        it.name ?: "",
                        when (it.interactionType) {
                            "BROWSER" -> SupportedIdentityProvider.IdentityProviderType.BROWSER
                            "API" -> SupportedIdentityProvider.IdentityProviderType.API
                            else -> SupportedIdentityProvider.IdentityProviderType.UNKNOWN
                        },
                        when (it.flowType) {
                            "ONE_STEP" -> SupportedIdentityProvider.FlowType.ONE_STEP
                            "TWO_STEP" -> SupportedIdentityProvider.FlowType.TWO_STEP
                            else -> SupportedIdentityProvider.FlowType.UNKNOWN
                        }
                )
            }

            return ClientConfig(
                    maxAttempts,
                    pinPolicy,
                    supportedAuthenticators,
                    supportedIdentityProviders,
                    response.profilesIds ?: emptyList(),
                    allowedFunctions
            )
        }
    }
}
