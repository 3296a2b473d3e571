/*
 * Static helpers: an Authorization header adder, two in-place 16-bit CharArray transforms, an
 * authenticator validator, and string join and emptiness checks. deny rejects a null or incomplete
 * push request with errors built once by the injected constructor, and otherwise hands the request
 * to PushRequestDenier.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError
import com.mirovel.mobile.sdk.android.model.MirovelCustomAuthenticator
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest

import javax.inject.Inject

import okhttp3.Request

/**
 * deny needs the injected constructor. The no-arg form leaves the lateinit fields unset,
 * and reading them then throws.
 */
class StringUtils {

    private lateinit var denier: PushRequestDenier
    private lateinit var nullRequestError: MirovelDenyMobileAuthWithPushRequestError
    private lateinit var malformedRequestError: MirovelDenyMobileAuthWithPushRequestError

    @Inject
    constructor(denier: PushRequestDenier) {
        this.denier = denier
        // Both errors are created once and reused by every deny call; the null-request error uses
        // code 10000 and the malformed-request error uses 10018.
        this.nullRequestError = MirovelDenyMobileAuthWithPushRequestError(
            DenyMobileAuthErrorBuilder(10000).withMessage("The provided request can't be null")
        )
        this.malformedRequestError = MirovelDenyMobileAuthWithPushRequestError(
            DenyMobileAuthErrorBuilder(10018).withMessage("The provided request is malformed")
        )
    }

    constructor()

    companion object {
        @JvmStatic
        fun addAuthHeader(request: Request, accessToken: BinaryValue): Request {
            val headers = request.headers
            val builder = StringBuilder("Authorization:")
            val headerLine = builder.append("Bearer $accessToken").toString()
            val headersBuilder = headers.newBuilder()
            headersBuilder.add(headerLine)
            val newHeaders = headersBuilder.build()
            return request.newBuilder().headers(newHeaders).build()
        }

        // Reverses 16 rounds of a TEA-style cipher on a two-char block, in place.
        @JvmStatic
        fun decipher(block: CharArray, key0: Char, key1: Char, key2: Char, key3: Char) {
            // The sum starts at a fixed constant and drops by 40503 each round, wrapping through
            // toChar. Every intermediate Int is cut back to its low 16 bits, so all the arithmetic
            // is effectively mod 65536.
            var sum = '\ue370'
            for (round in 0 until 16) {
                val second = block[1].code
                val first = block[0].code
                // block[1] is updated from the old block[0] using key2 and key3, then block[0] is
                // updated from the new block[1] using key0 and key1; swapping the two steps
                // changes the result.
                val newSecond = (second - ((first + sum.code) xor ((first shl 4) + key2.code) xor
                    ((first ushr 5) + key3.code))).toChar()
                block[1] = newSecond
                block[0] = (first - ((newSecond.code + sum.code) xor ((newSecond.code shl 4) + key0.code) xor
                    ((newSecond.code ushr 5) + key1.code))).toChar()
                sum = (sum.code - 40503).toChar()
            }
        }

        // Multiply-with-carry step over a four-char state and carry array.
        @JvmStatic
        fun scramble(state: CharArray, carry: CharArray, index: Int) {
            // The slots rotate with index modulo 4. With index 1, state[1] is multiplied, carry[3]
            // is read, and slot 0 of both arrays is written.
            val product = state[index % 4].code * 32718
            val carryValue = carry[(index + 2) % 4]
            val mixed = ((product + carryValue.code) % 65535).toChar()
            val target = (index + 3) % 4
            // This must run before state[target] is overwritten, because it reads the old value.
            // The largest sum, 65535 * 32718 + 65535 = 2,144,239,665, still fits in an Int.
            carry[target] = ((state[target].code * 32718 + carryValue.code) / 65535).toChar()
            state[target] = mixed
        }

        // Checks run in order, and the first failure throws IllegalArgumentException naming the
        // missing part. An id made only of spaces passes, since only null or empty ids are
        // rejected.
        @JvmStatic
        fun validateAuthenticator(authenticator: MirovelCustomAuthenticator?): MirovelCustomAuthenticator {
            if (authenticator == null) {
                throw IllegalArgumentException("MirovelCustomAuthenticator cannot be null")
            }
            if (authenticator.authenticationAction == null) {
                throw IllegalArgumentException("MirovelCustomAuthAuthenticationAction cannot be null")
            }
            if (authenticator.deregistrationAction == null) {
                throw IllegalArgumentException("MirovelCustomAuthDeregistrationAction cannot be null")
            }
            if (authenticator.registrationAction == null) {
                throw IllegalArgumentException("MirovelCustomAuthRegistrationAction cannot be null")
            }
            if (isNullOrEmpty(authenticator.id)) {
                throw IllegalArgumentException("Authenticator's id cannot be null/empty")
            }
            return authenticator
        }

        @JvmStatic
        fun join(strings: Array<String?>?): String? {
            if (strings == null) {
                return null
            }
            val builder = StringBuilder()
            for (s in strings) {
                if (builder.length > 0) {
                    builder.append(' ')
                }
                builder.append(s)
            }
            return builder.toString()
        }

        @JvmStatic
        fun isNotEmpty(str: String?): Boolean {
            return !isNullOrEmpty(str)
        }

        @JvmStatic
        fun isNullOrEmpty(str: String?): Boolean {
            return str == null || str.isEmpty()
        }
    }

    fun deny(
        request: MirovelMobileAuthWithPushRequest?,
        handler: MirovelDenyMobileAuthWithPushRequestHandler
    ) {
        when {
            request == null -> handler.onError(nullRequestError)
            // Requests missing a transaction id or user profile id are reported to the handler and
            // never reach the denier.
            isNullOrEmpty(request.transactionId) || isNullOrEmpty(request.userProfileId) ->
                handler.onError(malformedRequestError)
            else -> denier.denyMobileAuthWithPushRequest(request, handler)
        }
    }
}
