/*
 * Maps a failure from the handshake call to an InternalSdkError. HTTP errors are classified by
 * status 400 together with the OAuth error string from the injected parser. NoNetworkException and
 * other IOExceptions get connectivity codes, and anything else is GENERAL_ERROR. Every result
 * keeps the original throwable e.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
internal class HandshakeErrorMapper @Inject constructor(private val errorBodyParser: ErrorBodyParser<OAuthErrorResponse>) {

    fun mapError(e: Throwable): InternalSdkError {
        if (e is HttpException) {
            // If the body cannot be parsed, the code is GENERAL_ERROR without checking the status.
            val errorResponse = errorBodyParser.parseError(e)
                ?: return InternalSdkError(InternalSdkError.InternalErrorCode.GENERAL_ERROR, e)
            val statusCode: Int = e.code()
            val error: String? = errorResponse.error
            return when {
                statusCode == 400 && error == "invalid_request" ->
                    InternalSdkError(InternalSdkError.InternalErrorCode.INVALID_REQUEST, e)
                statusCode == 400 && error == "invalid_redirect_uri" ->
                    InternalSdkError(InternalSdkError.InternalErrorCode.CONFIGURATION_ERROR, e)
                // A 400 reply with "invalid_client" is read as DEVICE_DEREGISTERED, a code the
                // client registration mapper does not produce for the same reply.
                statusCode == 400 && error == "invalid_client" ->
                    InternalSdkError(InternalSdkError.InternalErrorCode.DEVICE_DEREGISTERED, e)
                statusCode == 400 && error == "expired_software_statement" ->
                    InternalSdkError(InternalSdkError.InternalErrorCode.INVALID_DATETIME, e)
                statusCode == 400 && error == "invalid_response" ->
                    InternalSdkError(InternalSdkError.InternalErrorCode.APP_INTEGRITY_FAILURE, e)
                else -> InternalSdkError(InternalSdkError.InternalErrorCode.GENERAL_ERROR, e)
            }

        } else if (e is NoNetworkException) {
            return InternalSdkError(InternalSdkError.InternalErrorCode.NETWORK_CONNECTIVITY_PROBLEM, e)
        } else if (e is IOException) {
            return InternalSdkError(InternalSdkError.InternalErrorCode.SERVER_NOT_REACHABLE, e)

        } else {
            return InternalSdkError(InternalSdkError.InternalErrorCode.GENERAL_ERROR, e)
        }
    }
}
