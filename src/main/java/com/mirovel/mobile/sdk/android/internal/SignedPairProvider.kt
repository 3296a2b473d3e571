/*
 * Signs the UTF-8 bytes of a dot-joined pair of strings with EcdsaKeyManager, encodes the
 * signature as base64url without padding and hands it to PairAppendFunction. It also offers the
 * same encoding for raw bytes and for each part of a pair.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.Encodings.UTF8
import io.reactivex.rxjava3.core.SingleSource

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SignedPairProvider @Inject constructor(
    private val base64Codec: Base64Codec,
    private val ecdsaKeyManager: EcdsaKeyManager
) {

    fun signPair(pair: Pair<String, String>): SingleSource<Version> {
        // signPair does not encode the parts itself: the pair ("a", "b") signs the bytes of "a.b"
        // exactly as given.
        val message = "${pair.first}.${pair.second}"
        return ecdsaKeyManager.sign(message.toByteArray(UTF8))
            .map { signature -> encode(signature) }
            .map(PairAppendFunction(pair))
    }

    fun encode(bytes: ByteArray): String = base64Codec.encodeUrlSafeNoPadding(bytes)

    fun encodePair(first: String, second: String): Pair<String, String> {
        val encodedFirst = base64Codec.encodeUrlSafeNoPadding(first.toByteArray(UTF8))
        val encodedSecond = base64Codec.encodeUrlSafeNoPadding(second.toByteArray(UTF8))
        return Pair(encodedFirst, encodedSecond)
    }
}
