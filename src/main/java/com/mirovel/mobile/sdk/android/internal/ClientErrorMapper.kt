/*
 * Turns a throwable from a network call into an SdkInternalError tagged with an ErrorType. An
 * HttpException is classified by its status code together with the error string of the
 * OAuthErrorResponse parsed from its body. Other throwables are sorted by type, and the when
 * branches are tried in order, so NoNetworkException is checked before IOException.
 */
package com.mirovel.mobile.sdk.android.internal

import com.mirovel.mobile.sdk.android.internal.SdkInternalError.ErrorType
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ClientErrorMapper @Inject constructor(private val errorBodyConverter: ErrorBodyParser<OAuthErrorResponse>) {
    fun map(e: Throwable): SdkInternalError = when (e) {
        is HttpException -> {
            // An error body that cannot be parsed returns GENERAL_ERROR at once, whatever the
            // status code.
            val responseBody = errorBodyConverter.parseError(e)
                ?: return SdkInternalError(ErrorType.GENERAL_ERROR, e)

            val code = e.code()
            val error = responseBody.error

            // Both the code and the string must match: 400 with "invalid_client" gives
            // DEVICE_DEREGISTERED, and any other pair falls through to GENERAL_ERROR.
            if (code == 400 && "invalid_request" == error) {
                SdkInternalError(ErrorType.INVALID_REQUEST, e)
            } else if (code == 400 && "invalid_app_platform_or_version" == error) {
                SdkInternalError(ErrorType.CONFIGURATION_ERROR, e)
            } else if (code == 400 && "force_update_required" == error) {
                SdkInternalError(ErrorType.OUTDATED_APP, e)
            } else if (code == 400 && "invalid_client" == error) {
                SdkInternalError(ErrorType.DEVICE_DEREGISTERED, e)
            } else if (code == 403 && "unsupported_os_version" == error) {
                SdkInternalError(ErrorType.OUTDATED_OS, e)
            } else {
                SdkInternalError(ErrorType.GENERAL_ERROR, e)
            }
        }
        is NoNetworkException -> SdkInternalError(ErrorType.NETWORK_CONNECTIVITY_PROBLEM, e)
        is IOException -> SdkInternalError(ErrorType.SERVER_NOT_REACHABLE, e)
        else -> SdkInternalError(ErrorType.GENERAL_ERROR, e)
    }
}
