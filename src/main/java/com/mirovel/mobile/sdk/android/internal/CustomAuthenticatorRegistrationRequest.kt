/*
 * JSON body with one nullable data field for custom authenticator registration.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class CustomAuthenticatorRegistrationRequest(@SerializedName("data") val data: String?)
