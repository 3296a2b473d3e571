/*
 * Maps a failure from the client registration call to an AuthSdkError. HTTP errors are sorted by
 * status code plus the parsed OAuth error string, connectivity and I/O failures by exception type,
 * and everything else becomes GENERAL_ERROR. Each result keeps the original throwable.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
internal class ClientRegistrationErrorMapper @Inject constructor(private val errorBodyParser: ErrorBodyParser<OAuthErrorResponse>) {

    fun mapError(e: Throwable): AuthSdkError {
        if (e is HttpException) {
            // An error body that cannot be parsed gives GENERAL_ERROR whatever the status is.
            val errorResponse = errorBodyParser.parseError(e) ?: return AuthSdkError(AuthSdkError.AuthErrorCode.GENERAL_ERROR, e)
            val statusCode: Int = e.code()
            val error: String? = errorResponse.error
            // Only status 400 is matched, so any other status becomes GENERAL_ERROR even with a
            // listed error string; for example, 401 with "invalid_request".
            return when {
                statusCode == 400 && error == "invalid_request" ->
                    AuthSdkError(AuthSdkError.AuthErrorCode.INVALID_REQUEST, e)
                statusCode == 400 && error == "invalid_redirect_uri" ->
                    AuthSdkError(AuthSdkError.AuthErrorCode.CONFIGURATION_ERROR, e)
                statusCode == 400 && error == "expired_software_statement" ->
                    AuthSdkError(AuthSdkError.AuthErrorCode.INVALID_DATETIME, e)
                statusCode == 400 && error == "invalid_response" ->
                    AuthSdkError(AuthSdkError.AuthErrorCode.APP_INTEGRITY_FAILURE, e)
                else -> AuthSdkError(AuthSdkError.AuthErrorCode.GENERAL_ERROR, e)
            }
        } else if (e is NoNetworkException) {
            return AuthSdkError(AuthSdkError.AuthErrorCode.NETWORK_CONNECTIVITY_PROBLEM, e)
        } else if (e is IOException) {
            return AuthSdkError(AuthSdkError.AuthErrorCode.SERVER_NOT_REACHABLE, e)
        }
        return AuthSdkError(AuthSdkError.AuthErrorCode.GENERAL_ERROR, e)
    }
}
