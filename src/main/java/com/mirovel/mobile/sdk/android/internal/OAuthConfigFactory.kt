/*
 * Builds a client assertion from stored client data, the configured base URL, a clock and a
 * generated id. The assertion is valid for one day.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.model.MirovelClientConfigModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class OAuthConfigFactory @Inject constructor(
    private val clientConfigModel: MirovelClientConfigModel,
    private val securityUtil: IdGenerator,
    private val clock: TokenInfo,
    private val tokenStorage: ClientRepository,
) {

    fun buildOAuthConfig(): ClientAssertion {
        // Blocks the calling thread until the client lookup ends, and an empty result gives an
        // empty id.
        val clientId = tokenStorage.getClient().map { it.toString() }.defaultIfEmpty("").blockingGet()

        val baseUrl = clientConfigModel.baseUrl
        val audience = when {
            baseUrl.isNullOrEmpty() -> ""
            // Avoids a double slash: a base of "base/" and a base of "base" both give
            // "base/oauth".
            baseUrl.endsWith('/') -> "${baseUrl}oauth"
            else -> "$baseUrl/oauth"
        }
        val now = TimeUnit.MILLISECONDS.toSeconds(clock.currentTimeMillis)
        // The expiry is the issue time plus 86400 seconds.
        return ClientAssertion(clientId, clientId, audience, now, now + TimeUnit.DAYS.toSeconds(1), securityUtil.generate())
    }
}
