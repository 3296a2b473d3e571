/*
 * JSON body for push enrollment; the property key is sent as "push_token".
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class PushEnrollmentRequest(@SerializedName(value = "push_token") val key: String)
