/*
 * Answers client validation from a time-limited cache when possible and otherwise asks the server,
 * storing the raw response and its pin attempt limit for later calls. validateClient tries the
 * cache first; only an empty cache result triggers the network request, whose success refreshes
 * the cache and whose failure clears it and becomes an SDK error. The cache lifetime is a shared
 * static setting read when a response is stored. A nested handler checks incoming push
 * authentication requests before passing them on.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.handlers.MirovelMobileAuthenticationHandler
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError
import com.mirovel.mobile.sdk.android.internal.retrofit.ClientValidationClient
import com.mirovel.mobile.sdk.android.model.entity.MirovelMobileAuthWithPushRequest
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ClientValidationManager @Inject constructor(
    private val client: ClientValidationClient,
    private val errorMapper: RetrofitErrorMapper,
    private val cache: ExpiringCache
) {

    fun validateClient(
        subject: Version,
        audience: Version
    ): Single<ClientValidationResult> {

        // fromCallable completes empty when the cache returns null, so the !! only runs on a
        // stored response; results built here are flagged as cached.
        val cachedResponse = Maybe.fromCallable { loadFromCache() }
            .map { ClientConfig.fromDto(it!!) }
            .map { ClientValidationResult(it, true) }

        val request = ClientValidationRequest(
            "urn:ietf:params:oauth:client-assertion-type:jwt-bearer",
            subject.toString(),
            audience.toString()
        )

        // The network Single is assembled up front but only subscribed when the cached Maybe
        // completes empty; onErrorResumeNext covers the network branch only.
        return cachedResponse
            .switchIfEmpty(client.validate(request)
                .doOnError { cache.clear() }
                .doOnSuccess { response ->
                    cache.put("client-config-cache", response, cacheTimeMillis)
                    val clientConfig = response.clientConfig
                    if (clientConfig != null) {
                        // The pin attempt limit is stored under its own key, and only when the
                        // response carries a client config.
                        cache.put("pin-attempts-cache", clientConfig.maxAllowedPinAttempts, cacheTimeMillis)
                    }
                }
                .map { ClientConfig.fromDto(it) }
                .map { ClientValidationResult(it, false) }
                .onErrorResumeNext(::mapError))
    }

    private fun loadFromCache(): ClientValidationResponse? {
        return cache.get("client-config-cache", ClientValidationResponse::class.java)
    }

    private fun mapError(error: Throwable): Single<ClientValidationResult> {
        return Single.error(errorMapper.toError(error))
    }

    companion object {
        /**
         * Shared by every instance and read at each cache put, so a change applies to entries
         * stored afterwards; it starts at five minutes.
         */
        private var cacheTimeMillis = TimeUnit.MINUTES.toMillis(5)

        @JvmStatic
        fun setCacheTimeMillis(millis: Long) {
            // Negative values are clamped, so -100 becomes 0.
            cacheTimeMillis = millis.coerceAtLeast(0)
        }
    }

    /**
     * Forwards a push request only when it carries a non-empty transaction id and user profile id;
     * otherwise the handler receives the prebuilt malformed-message error.
     */
    open class PushAuthenticationRequestHandler {

        private val delegate: PushAuthenticationManager

        private val malformedError: MirovelMobileAuthenticationError

        @Inject
        constructor(delegate: PushAuthenticationManager) {
            this.delegate = delegate
            malformedError = MirovelMobileAuthenticationError(
                AuthenticationErrorBuilder2(10018)
                    .withMessage("The incoming mobile authentication message was malformed.")
            )
        }

        open fun handleRequest(
            request: MirovelMobileAuthWithPushRequest?,
            handler: MirovelMobileAuthenticationHandler
        ) {
            if (request != null && !request.transactionId.isNullOrEmpty() && !request.userProfileId.isNullOrEmpty()) {
                delegate.authenticateWithPush(request, handler)
            } else {
                handler.onError(malformedError)
            }
        }
    }
}
