/*
 * Checks signed server data. isPayloadValid verifies a handshake body's signature over the given
 * bytes plus its public key. isValid accepts an ErrorResponse3 only if it is complete, less than
 * five minutes old, addressed to a known client and correctly signed. Signature checks go through
 * ClientStore2.verify, and the audience check blocks while it reads ClientRepository.
 */
package com.mirovel.mobile.sdk.android.internal

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DataProvider @Inject constructor(
    private val tokenInfo: TokenInfo,
    private val clientStore: ClientStore2,
    private val base64Codec: Base64Codec,
    private val clientRepository: ClientRepository,
) {
    private val timeWindowSeconds: Long = TimeUnit.MINUTES.toSeconds(5)

    fun isPayloadValid(payload: HandshakeBody, data: ByteArray, signature: String?): Boolean {
        // An empty handshake field, or a null or empty signature, rejects the payload before
        // verification is attempted, which is why the later !! cannot fail.
        val isAnyFieldMissing = payload.sessionId.isEmpty() || payload.publicKey.isEmpty() ||
            payload.signature.isEmpty() || signature.isNullOrEmpty()

        return when {
            isAnyFieldMissing -> false
            else -> {
                // The signed message is the given data followed by the payload's public key.
                val verificationData = data + payload.publicKey
                clientStore.verify(payload.signature, verificationData, signature!!)
            }
        }
    }

    fun isValid(error: ErrorResponse3, signature: String): Boolean {
        // The checks short-circuit in this order, so the blocking audience lookup and the
        // signature check run only for complete, fresh responses.
        return !isIncomplete(error) &&
            !isExpired(error.timestamp) &&
            !isUnknownAudience(error.audience ?: "") &&
            verifySignature(error, signature)
    }

    private fun isExpired(timestamp: Long): Boolean {
        val timestampInSeconds = TimeUnit.MILLISECONDS.toSeconds(tokenInfo.currentTimeMillis)
        // A response is expired once it is at least 300 seconds old. With now at 1000 s, a
        // timestamp of 700 is expired and 701 is not; a timestamp ahead of now never expires.
        return (timestampInSeconds - timestamp >= timeWindowSeconds)
    }

    private fun isUnknownAudience(audience: String): Boolean {
        // This blocks the calling thread. An error from the client lookup counts as an unknown
        // audience, so the response is rejected.
        return clientRepository.client
            .filter { matchesAudience(audience, it) }
            .isEmpty()
            .onErrorReturnItem(true)
            .blockingGet()
    }

    private fun verifySignature(error: ErrorResponse3, signature: String): Boolean {
        val signatureBytes = base64Codec.decodeUrlSafe(error.signature)
        // The fields are joined without separators, so error "x", timestamp 42 and audience "abc"
        // give the message "x42abc".
        val message = "${error.error}${error.timestamp}${error.audience}"
        val messageBytes = message.toByteArray(Charsets.UTF_8)

        return clientStore.verify(signatureBytes, messageBytes, signature)
    }

    companion object {

        /**
         * A timestamp of 0 is the no-arg constructor's default and counts as missing.
         */
        private fun isIncomplete(error: ErrorResponse3): Boolean = with(error) {
            this.error.isNullOrEmpty() ||
                timestamp == 0L ||
                audience.isNullOrEmpty() ||
                signature.isNullOrEmpty()
        }

        @JvmStatic
        fun matchesAudience(audience: String, identityProviderId: AuthToken): Boolean {
            return audience == identityProviderId.toString()
        }
    }
}
