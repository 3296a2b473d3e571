/*
 * Carries the server's handshake reply: the session id, the session public key and its signature.
 */
package com.mirovel.mobile.sdk.android.internal

data class HandshakeBody(
    val sessionId: String,
    val publicKey: ByteArray,
    val signature: ByteArray,
){
    /**
     * ByteArray fields would otherwise compare by identity, so both arrays are compared by
     * content, and hashCode mixes their content hashes to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HandshakeBody

        if (sessionId != other.sessionId) return false
        if (!publicKey.contentEquals(other.publicKey)) return false
        if (!signature.contentEquals(other.signature)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + publicKey.contentHashCode()
        result = 31 * result + signature.contentHashCode()
        return result
    }
}
