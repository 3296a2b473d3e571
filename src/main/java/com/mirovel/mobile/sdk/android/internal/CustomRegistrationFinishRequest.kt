/*
 * Gson-serialized body that finishes a custom registration, sent with a client assertion and a
 * profile id. Equals and hashCode are written by hand so that the scope array counts by content.
 * The transaction id and data are nullable.
 */
package com.mirovel.mobile.sdk.android.internal

import com.google.gson.annotations.SerializedName

data class CustomRegistrationFinishRequest(
    @SerializedName("client_assertion_type") val clientAssertionType: String,
    @SerializedName("client_assertion") val clientAssertion: String,
    @SerializedName("profile_id") val profileId: String,
    @SerializedName("transaction_id") val transactionId: String?,
    @SerializedName("data") val data: String?,
    @SerializedName("scope") val scope: Array<String>
) {

    // the scope array is compared by content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomRegistrationFinishRequest

        if (clientAssertionType != other.clientAssertionType) return false
        if (clientAssertion != other.clientAssertion) return false
        if (profileId != other.profileId) return false
        // Nullable fields compare with ==, so two nulls count as equal.
        if (transactionId != other.transactionId) return false
        if (data != other.data) return false
        return scope.contentEquals(other.scope)
    }

    override fun hashCode(): Int {
        var result = clientAssertionType.hashCode()
        result = 31 * result + clientAssertion.hashCode()
        result = 31 * result + profileId.hashCode()
        // A null field adds 0 to the hash, in line with equals treating two nulls as equal.
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + scope.contentHashCode()
        return result
    }
}
