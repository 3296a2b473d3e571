/*
 * Runs a key-exchange handshake with the backend: it loads cached auth info and the client key
 * pair, signs the public key, and posts a JSON init request through the given interceptor chain.
 * It then checks the server's signed reply and stores the derived shared secret tagged with the
 * session id. handshake builds the reactive pipeline, and performHandshake does the blocking call
 * and maps statuses to exceptions.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.ClientStore2.ClientKeyPair
import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Creates the handshake request and interprets the response.
 */
@Singleton
class PayloadEncryptionHandshaker
@Inject constructor(
    private val clientConfig: MirovelClientConfigModel,
    private val authInfoRepository: AuthInfoRepository,
    private val clientStore: ClientStore2,
    private val codec: Base64Codec,
    private val jsonMapper: JsonSerializer,
    private val keyManager: EcdsaKeyManager,
    private val signatureVerifier: DataProvider,
    private val secretStorage: ByteArrayStore
) {
    private val mediaType: MediaType by lazy {
        "application/json; charset=utf-8".toMediaType()
    }

    // Thrown only for a 400 reply whose payload_encryption_disabled error passes signature
    // verification, so callers can tell it apart from HandshakeException.
    class PayloadEncryptionDisabledException : IOException()

    class HandshakeException : IOException {
        constructor() : super("Failed to perform a handshake")
        constructor(e: Throwable) : super("Failed to perform a handshake", e)
    }

    // The zip waits for both the auth info and the key pair, and a key pair with an empty half
    // becomes HandshakeException. The public key and its signature are both sent URL-safe encoded,
    // and the Completable finishes only if performHandshake returns without throwing.
    fun handshake(chain: Interceptor.Chain): Completable {
        return Single.zip(
            authInfoRepository.loadCachedInfo(),
            // the handshake needs a complete client key pair
            Single.fromCallable { clientStore.getKeyPair() }.filter { hasKeyMaterial(it) }.switchIfEmpty(
                Single.error(HandshakeException())
            ),
            { authInfo, keyPair -> Pair(authInfo, keyPair) }
        ).flatMapCompletable { (authInfo, keyPair) ->
            keyManager.sign(keyPair.publicKey)
                .map { signature ->
                    val encodedSignature = codec.encodeUrlSafe(signature)
                    val encodedPublicKey = codec.encodeUrlSafe(keyPair.publicKey)
                    HandshakeInitRequest(
                        "urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
                        authInfo.toString(),
                        encodedPublicKey,
                        encodedSignature
                    )
                }
                .map { jsonMapper.toJson(it) }
                .flatMapCompletable { body -> Completable.fromCallable { performHandshake(chain, body, keyPair) } }
        }
    }

    // Both halves are needed: the public key is signed and sent, and the private key later derives
    // the shared secret.
    private fun hasKeyMaterial(keyPair: ClientKeyPair): Boolean {
        return keyPair.privateKey.isNotEmpty() && keyPair.publicKey.isNotEmpty()
    }

    private fun buildUrl(path: String): URL {
        return try {
            URL(URL(clientConfig.baseUrl), path)
        } catch (e: MalformedURLException) {
            throw HandshakeException(e)
        }
    }

    // A missing session header gives an empty session id, and missing key or signature fields are
    // decoded from an empty string. Any parse or decode failure is wrapped in HandshakeException.
    internal fun parseHandshakeResponse(response: okhttp3.Response): HandshakeBody {
        return try {
            val initResponse = jsonMapper.fromJson(response.body?.string(), HandshakeInitResponse::class.java)
            val sessionId = response.header("Mirovel-PE-Session") ?: ""
            val publicKey = codec.decodeUrlSafe(initResponse.sessionPublicKey ?: "")
            val signature = codec.decodeUrlSafe(initResponse.sessionSignature ?: "")
            HandshakeBody(sessionId, publicKey, signature)
        } catch (e: Exception) {
            throw HandshakeException(e)
        }
    }

    internal fun verifyHandshake(handshakeBody: HandshakeBody, clientPublicKey: ByteArray): Boolean {
        return signatureVerifier.isPayloadValid(handshakeBody, clientPublicKey, clientConfig.serverPublicKey)
    }

    // Reading the body consumes it, and any parse failure yields null.
    private fun parseErrorResponse(response: okhttp3.Response): ErrorResponse3? {
        try {
            return jsonMapper.fromJson(response.body?.string(), ErrorResponse3::class.java)
        } catch (e: Exception) {
            // an unparsable error body is treated as an unknown error by the caller
        }
        return null
    }

    // A 200 reply is parsed and verified; a 400 reply is checked for a signed encryption-disabled
    // notice; any other status closes the response and fails.
    private fun performHandshake(chain: Interceptor.Chain, body: String, keyPair: ClientKeyPair) {
        val response = chain.proceed(
            Request.Builder()
                .post(body.toRequestBody(mediaType))
                .url(buildUrl("/secp/v2/handshake"))
                .build()
        )
        val code = response.code
        if (code != 200) {
            if (code != 400) {
                response.close()
                throw HandshakeException()
            }
            val errorResponse = parseErrorResponse(response)
            if (errorResponse == null || errorResponse.error != "payload_encryption_disabled") {
                throw HandshakeException()
            }
            // The notice is honoured only if it verifies against the configured server key;
            // otherwise a plain IOException is raised.
            if (signatureVerifier.isValid(errorResponse, clientConfig.serverPublicKey)) {
                throw PayloadEncryptionDisabledException()
            }
            throw IOException("Failed to perform a handshake")
        }
        val handshakeBody = parseHandshakeResponse(response)
        // The secret is stored only when the reply verifies and derivation gives a non-empty
        // result. A clone is stored, and the session id is set as its tag; every other outcome
        // falls through to HandshakeException.
        if (verifyHandshake(handshakeBody, keyPair.publicKey)) {
            val secret = clientStore.deriveSharedSecret(keyPair.publicKey, keyPair.privateKey, handshakeBody.publicKey)
            if (secret.isNotEmpty()) {
                secretStorage.setData(secret.clone())
                secretStorage.setTag(handshakeBody.sessionId)
                return
            }
        }
        throw HandshakeException()
    }
}
