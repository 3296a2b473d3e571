/*
 * JSON body whose targetUri property is serialized as "target_url".
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class CreateLoginTokenRequest(@SerializedName("target_url") val targetUri: String)
