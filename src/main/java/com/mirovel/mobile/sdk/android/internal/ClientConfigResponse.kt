/*
 * Gson-mapped client configuration reply holding the PIN policy, the allowed function names and
 * the maximum PIN attempts, which is 0 when the field is absent.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class ClientConfigResponse(
    @SerializedName(value = "pin_policy")
    val pinPolicyResponse: PinPolicyResponse? = null,
    @SerializedName(value = "allowed_functions")
    val allowedFunctions: List<String>? = null,
    @SerializedName(value = "max_allowed_pin_attempts")
    val maxAllowedPinAttempts: Int = 0
)
