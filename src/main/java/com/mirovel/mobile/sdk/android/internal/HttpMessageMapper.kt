package com.mirovel.mobile.sdk.android.internal

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.bouncycastle.util.encoders.Base64
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Message mapper responsible for converting an HTTP request message into a JSON message before sending it to the server
 * and for converting a JSON message from the server into an HTTP response returned to the client.
 */
@Singleton
class HttpMessageMapper @Inject constructor(
    private val jsonSerializer: JsonSerializer,
    private val randomGenerator: ReseedingSecureRandom,
    private val randomStringGenerator: RandomStringGenerator
) {

    /**
     * Encodes the HTTP request message and serializes it to JSON.
     *
     * @param request HTTP request to encode.
     * @return Serialized message.
     */
    fun encodeRequest(request: Request): String {
        // A request without a body becomes an empty byte array, which encodes to an empty Base64 body.
        val body = request.body?.let { requestBody ->
            Buffer().also { requestBody.writeTo(it) }.readByteArray()
        } ?: byteArrayOf()

        // Base64 lets the body travel inside a JSON string value.
        val base64EncodedBody = Base64.toBase64String(body)
        // random string of random length (below 100) sent along as entropy
        val paddingLength = randomGenerator.nextBoundedInt(100)
        // A length of 0 to 99 makes the serialized message size vary between otherwise equal
        // requests.
        val entropy = randomStringGenerator.generateString(paddingLength)

        // OkHttp keeps Content-Type on the body rather than in the headers, so it is added here
        // and replaces any header of that name. Kotlin's toMap keeps only the last value of a
        // repeated header name.
        val headers = request.headers.toMap().let { map ->
            request.body?.contentType()?.let { map + Pair("Content-Type", it.toString()) } ?: map
        }

        val signedRequest = SignedHttpRequest(
            relativePath(request),
            request.method,
            headers,
            base64EncodedBody,
            entropy
        )

        return jsonSerializer.toJson(signedRequest)
    }

    /**
     * Converts a JSON message from the server into an HTTP response compatible with the OkHttp API.
     *
     * @param json JSON message.
     * @param request HTTP request related to the response.
     * @return HTTP response message.
     */
    fun decodeResponse(
        json: String,
        request: Request
    ): Response {
        val httpResponse = jsonSerializer.fromJson(json, HttpResponse::class.java)
        val headers = httpResponse.headers.toHeaders()
        // A missing or empty Content-Type falls back to application/octet-stream, because
        // toMediaType rejects an empty string.
        val contentType = headers["Content-Type"].orEmpty().ifEmpty { "application/octet-stream" }
        // A null body becomes an empty response body.
        val body = (httpResponse.body?.run(Base64::decode) ?: byteArrayOf())
            .toResponseBody(contentType.toMediaType())

        // The JSON carries only status, headers and body, so the message is empty and the protocol
        // is fixed. The builder still requires request, protocol and message.
        return Response.Builder()
            .headers(headers)
            .body(body)
            .code(httpResponse.status)
            .message("")
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .build()
    }

    private fun relativePath(request: Request) = with(request.url.toUri()) {
        val sb = StringBuilder(rawPath)

        if (rawQuery != null && rawQuery.isNotEmpty()) {
            sb.append('?').append(rawQuery)
        }
        if (fragment != null && fragment.isNotEmpty()) {
            sb.append('#').append(fragment)
        }

        sb.toString()
    }
}
