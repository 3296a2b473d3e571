/*
 * Wraps one backend call: it encrypts the request through MessageExchangeInterceptor, sends it,
 * rejects error replies, and decrypts the rest.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.IOException
import java.security.GeneralSecurityException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ProtectedResponseInterceptor @Inject
internal constructor(private val requestProcessor: MessageExchangeInterceptor) {

    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain): Response {
        return try {
            var request = chain.request()
            val response = chain.proceed(requestProcessor.encryptRequest(request))
            // A response is an error when its status is 400 or higher, or when the X-Mirovel-Iv
            // header is missing or empty. Either case stops before decryption.
            if (isErrorResponse(response)) {
                response.close()
                // Status 410 gets its own exception so callers can tell it apart; every other
                // error reply becomes a generic IOException.
                if (response.code == 410) {
                    throw ResourceGoneException()
                }
                throw IOException("Failed to communicate with backend infrastructure")
            }
            // Decryption receives the chain's request, not the encrypted one that was sent.
            requestProcessor.decryptResponse(response, chain.request())
        } catch (e: GeneralSecurityException) {
            throw IOException("Not able to create a secure request due to a security exception", e)
        }
    }

    class ResourceGoneException : IOException()

    private fun isErrorResponse(response: Response): Boolean{
        return response.code >= 400 || response.header("X-Mirovel-Iv").isNullOrEmpty()
    }
}
