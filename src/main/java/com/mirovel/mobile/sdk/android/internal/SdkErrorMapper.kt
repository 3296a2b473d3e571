/*
 * Maps a throwable from a network call to an SdkInternalError2 carrying an SdkErrorCode, using the
 * same scheme as ClientErrorMapper but a different table of OAuth error strings. HTTP failures are
 * classified by status code plus the parsed error field. NoNetworkException and other IOExceptions
 * map to connectivity and reachability codes, and anything else maps to GENERAL_ERROR.
 */
package com.mirovel.mobile.sdk.android.internal

import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class SdkErrorMapper @Inject constructor(private val errorBodyConverter: ErrorBodyParser<OAuthErrorResponse>) {

    fun mapError(e: Throwable): SdkInternalError2 = when (e) {
        is HttpException -> {
            // If the error body yields no OAuthErrorResponse, the early return skips every status
            // check.
            val responseBody = errorBodyConverter.parseError(e)
                ?: return SdkInternalError2(SdkInternalError2.SdkErrorCode.GENERAL_ERROR, e)

            val code = e.code()
            val error = responseBody.error

            if (code == 400 && "invalid_request" == error) {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.INVALID_REQUEST, e)
            } else if (code == 400 && "idp_feature_not_supported" == error) {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.CONFIGURATION_ERROR, e)
            } else if (code == 401 && "invalid_token" == error) {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.USER_NOT_AUTHENTICATED, e)
            } else if (code == 401 && "expired_token" == error) {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.USER_NOT_AUTHENTICATED, e)
            } else if (code == 403 && "feature_disabled" == error) {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.SINGLE_SIGN_ON_DISABLED, e)
            } else {
                SdkInternalError2(SdkInternalError2.SdkErrorCode.GENERAL_ERROR, e)
            }
        }
        is NoNetworkException -> SdkInternalError2(SdkInternalError2.SdkErrorCode.NETWORK_CONNECTIVITY_PROBLEM, e)
        is IOException -> SdkInternalError2(SdkInternalError2.SdkErrorCode.SERVER_NOT_REACHABLE, e)
        else -> SdkInternalError2(SdkInternalError2.SdkErrorCode.GENERAL_ERROR, e)
    }
}
