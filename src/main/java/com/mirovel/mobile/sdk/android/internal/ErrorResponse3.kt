/*
 * Gson mapping of a signed error body under "error"-prefixed JSON keys, with value equality over
 * all five fields. DataProvider.isValid reads every field except the description to decide whether
 * the error passes its checks.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

class ErrorResponse3 private constructor(

    @field:SerializedName("error") val error: String?,
    @field:SerializedName("error_timestamp") val timestamp: Long,
    @field:SerializedName("error_audience") val audience: String?,
    @field:SerializedName("error_signature") val signature: String?,
    @field:SerializedName("error_description") private val description: String?
) {
    /**
     * Starts every field at null or zero. Gson can build the object through this constructor and
     * then fill fields from the JSON, so keys absent from the JSON keep these defaults.
     */
    constructor() : this(null, 0, null, null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse3) return false

        if (error != other.error) return false
        if (timestamp != other.timestamp) return false
        if (audience != other.audience) return false
        if (signature != other.signature) return false
        if (description != other.description) return false

        return true
    }

    /**
     * Null fields contribute 0, consistent with equals, which treats two nulls as equal.
     */
    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (audience?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SecurityProxyErrorResponse(error=$error, timestamp=$timestamp, audience=$audience, " +
            "signature=$signature, description=$description)"
    }
}
