/*
 * Enrolls PGP keys by sending the app's public key with a bearer access token, and returns the
 * server's public key reply. Any failure is passed through the token error mapper, so callers see
 * the mapped error instead of the raw network one.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.retrofit.ExchangePgpKeysClient
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PgpKeyEnrollmentRepository @Inject constructor(
    private val exchangePgpKeysClient: ExchangePgpKeysClient,
    basicAuthHeaderFactory: BasicAuthHeaderFactory,
    private val tokenErrorMapper: TokenErrorMapper
) {

    fun enrollPgpKeys(accessToken: EncodedText, appPublicKey: String): Single<PublicKeyResponse> {
        return exchangePgpKeysClient.enrollPgpKeys("Bearer $accessToken", PGPKeyEnrollmentRequest(appPublicKey))
            .onErrorResumeNext { Single.error(tokenErrorMapper.map(it)) }
    }
}
