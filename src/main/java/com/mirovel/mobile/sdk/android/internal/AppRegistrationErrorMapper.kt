/*
 * Turns a failure from the app registration call into a RegistrationSdkError. The code comes from
 * the exception type and, for HTTP errors, from the status code together with the OAuth error
 * string read by the injected parser. Every result carries the original throwable e.
 */
package com.mirovel.mobile.sdk.android.internal

import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
internal class AppRegistrationErrorMapper @Inject constructor(private val errorBodyParser: ErrorBodyParser<OAuthErrorResponse>) {

    fun mapError(e: Throwable): RegistrationSdkError {
        if (e is HttpException) {
            // If the parser cannot turn the error body into an OAuthErrorResponse, the result is
            // GENERAL_ERROR before the status code is looked at.
            val errorResponse = errorBodyParser.parseError(e) ?: return RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.GENERAL_ERROR, e)
            val statusCode: Int = e.code()
            val error: String? = errorResponse.error
            // Each branch needs the status and the error string to match together. For example,
            // 403 with "invalid_request" or 400 with "unsupported_os_version" matches nothing and
            // falls to GENERAL_ERROR, as does a null error string.
            return when {
                statusCode == 400 && "invalid_request" == error ->
                    RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.INVALID_REQUEST, e)
                statusCode == 400 && "invalid_app_platform_or_version" == error ->
                    RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.CONFIGURATION_ERROR, e)
                statusCode == 400 && "force_update_required" == error ->
                    RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.OUTDATED_APP, e)
                statusCode == 403 && "unsupported_os_version" == error ->
                    RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.OUTDATED_OS, e)
                statusCode == 409 && "identifier_conflict" == error ->
                    RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.REGISTRATION_ID_CONFLICT, e)
                else -> RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.GENERAL_ERROR, e)
            }
        } else if (e is NoNetworkException) {
            return RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.NETWORK_CONNECTIVITY_PROBLEM, e)
        } else if (e is IOException) {
            return RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.SERVER_NOT_REACHABLE, e)
        }
        return RegistrationSdkError(RegistrationSdkError.RegistrationErrorCode.GENERAL_ERROR, e)
    }
}
