/*
 * Pairs a registration challenge's bytes with the app integrity level it applies to, with equality
 * and hashing defined over the content of the bytes.
 */
package com.mirovel.mobile.sdk.android.internal

internal data class ClientRegistrationChallenge(
    val appIntegrityLevel: AppIntegrityLevel,
    val challenge: ByteArray,
) {
    // The challenge is compared by content, not by array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClientRegistrationChallenge

        if (appIntegrityLevel != other.appIntegrityLevel) return false
        return challenge.contentEquals(other.challenge)
    }

    override fun hashCode(): Int {
        // Built from the same two parts as equals, so two instances holding equal bytes in
        // different arrays hash alike, as hash-based collections require.
        return appIntegrityLevel.hashCode() * 31 + challenge.contentHashCode()
    }

    enum class AppIntegrityLevel {
        NONE,
        FULL
    }
}
