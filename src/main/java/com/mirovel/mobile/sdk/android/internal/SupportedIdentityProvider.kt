/*
 * Describes an identity provider and exposes its private type and flow only as boolean checks.
 */
package com.mirovel.mobile.sdk.android.internal

data class SupportedIdentityProvider(val id: String,
                                     val name: String,
                                     private val type: IdentityProviderType,
                                     private val flowType: FlowType) {
    /**
     * With an UNKNOWN type, both isBrowser and isApi are false; likewise an UNKNOWN flow makes
     * isOneStep and isTwoStep false.
     */
    val isBrowser
        get() = type == IdentityProviderType.BROWSER

    val isApi
        get() = type == IdentityProviderType.API

    val isOneStep
        get() = flowType == FlowType.ONE_STEP

    val isTwoStep
        get() = flowType == FlowType.TWO_STEP

    enum class IdentityProviderType {
        BROWSER,
        API,
        UNKNOWN
    }

    enum class FlowType {
        ONE_STEP,
        TWO_STEP,
        UNKNOWN
    }

    companion object
}
