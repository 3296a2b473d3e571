/*
 * Wraps plain OkHttp requests into encrypted calls to a single message-exchange endpoint, and
 * unwraps the replies. Both directions take their AES key from the shared session store, and the
 * store's tag also becomes the session id header, so the store must hold data before either method
 * runs. An outgoing request is serialized, encrypted and rebuilt as a POST. A reply is read,
 * decrypted with AES/GCM and mapped back to a response for the original request.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel
import java.io.IOException
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

@Singleton
internal class MessageExchangeInterceptor @Inject constructor(
    private val configModel: MirovelClientConfigModel,
    private val aesGcmEncryptor: AesGcmEncryptor,
    private val messageConverter: HttpMessageMapper,
    private val messageExchangeSessionCache: ByteArrayStore
) {

    @Throws(GeneralSecurityException::class, IOException::class)
    fun encryptRequest(request: Request): Request {
        // Serialize request
        val requestContent = messageConverter.encodeRequest(request)

        // Encrypt payload
        val keyMaterial = aesGcmEncryptor.encrypt(requestContent, createSecretKey())

        // Create new OkHttp request
        return Request.Builder()
            .url("${configModel.baseUrl}/secp/v1/message-exchange")
            .addHeader("X-Mirovel-Session-Id", messageExchangeSessionCache.tag ?: "")
            .addHeader("X-Mirovel-Iv", keyMaterial.encodeToBase64())
            .post(keyMaterial.key.toRequestBody("application/encrypted".toMediaType()))
            .build()
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun decryptResponse(response: Response, request: Request): Response {
        // Get raw response data
        val responseBody = response.body!!
        // Throws NullPointerException if the body or the X-Mirovel-Iv header is missing. Reading
        // bytes consumes the response body.
        val keyMaterial = KeyMaterial.ofEncoded(responseBody.bytes(), response.header("X-Mirovel-Iv")!!)

        // Decrypt response data
        val secretKey = createSecretKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // keyMaterial.salt serves as the IV. doFinal also checks the GCM authentication tag and
        // throws a GeneralSecurityException when that check fails.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(keyMaterial.salt))
        val decryptedMessage = cipher.doFinal(keyMaterial.key)
        val decryptedContent = String(decryptedMessage, Encodings.UTF8)

        return messageConverter.decodeResponse(decryptedContent, request)
    }

    @Throws(GeneralSecurityException::class)
    private fun createSecretKey(): SecretKey {
        // An empty store means there is no session key, so both encryption and decryption fail
        // here.
        return if (messageExchangeSessionCache.hasData()) {
            SecretKeySpec(messageExchangeSessionCache.data, "AES")
        } else throw GeneralSecurityException("Unable to create secret key")
    }
}
