/*
 * JSON body wrapping a set of JwkRequest entries under the "keys" field, for Gson to serialize.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class JwksRequest(
    @SerializedName(value = "keys")
    val keys: Array<JwkRequest>
) {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as JwksRequest
        return keys.contentEquals(other.keys)
    }

    /**
     * Hashes by array content, so two instances that are equal under equals also share a hash in
     * maps and sets.
     */
    override fun hashCode(): Int = keys.contentHashCode()
}
