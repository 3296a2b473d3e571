/*
 * Describes a PIN policy parsed by Gson. When their keys are absent, the numeric limits read as 0,
 * sequences as not allowed and the blacklist as null.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class PinPolicyResponse(
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("max_similar_digits")
    val maxSimilarDigits: Int = 0,
    @SerializedName("sequences_allowed")
    val isSequencesAllowed: Boolean = false,
    @SerializedName("black_list")
    val blackList: List<String>? = null,
    @SerializedName("length")
    val length: Int = 0
)
