/*
 * JSON body enrolling a PGP public key, sent under "app_public_key".
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class PGPKeyEnrollmentRequest(@SerializedName(value = "app_public_key") val key: String)
