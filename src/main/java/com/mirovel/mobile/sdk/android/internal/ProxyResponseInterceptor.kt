/*
 * Sends the request down an OkHttp chain. A 400 response whose JSON error code is "6000" becomes a
 * SecurityProxyException; every other response is passed on with its body buffered in memory. The
 * class offers an intercept method with OkHttp's signature but does not implement Interceptor
 * itself.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ProxyResponseInterceptor @Inject constructor(private val jsonSerializer: JsonSerializer) {

    @Throws(IOException::class)
    fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val postDeviceResponse = response.body ?: throw IOException("Unable to get server response")

        // Reading the bytes consumes the body, so below the response is rebuilt with a fresh body
        // over the same bytes and content type. Returning the original response would hand callers
        // a body that has already been read.
        val rawPostDeviceResponse: ByteArray = postDeviceResponse.bytes()

        if (isErrorCode6000(response.code, rawPostDeviceResponse)) {
            throw SecurityProxyException()
        }

        return response.newBuilder()
            .body(rawPostDeviceResponse.toResponseBody(postDeviceResponse.contentType()))
            .build()
    }

    /**
     * Only bodies of 400 responses are parsed. Unparseable JSON, or any exception while reading,
     * yields false, and the response passes through.
     */
    private fun isErrorCode6000(responseCode: Int, rawPostDeviceResponse: ByteArray): Boolean = when (responseCode) {
        400 -> try {
            InputStreamReader(ByteArrayInputStream(rawPostDeviceResponse)).use { reader ->
                val errorResponse = jsonSerializer.fromJson(reader, ErrorResponse::class.java)
                errorResponse.errorCode == "6000"
            }
        } catch (e: Exception) {
            false
        }

        else -> false
    }

    /**
     * Extends IOException, so OkHttp reports it as a failed call.
     */
    class SecurityProxyException : IOException()
}
