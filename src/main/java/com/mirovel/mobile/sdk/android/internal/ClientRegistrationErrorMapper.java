/*
 * Turns a client-registration failure into an SdkError that carries a numeric code and the
 * original throwable as cause. HTTP errors are classified by status together with the OAuth error
 * field from the body. Network failures get fixed codes, and anything else gets 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class ClientRegistrationErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> parser;

    @Inject
    public ClientRegistrationErrorMapper(ErrorBodyParser<OAuthErrorResponse> parser) {
        this.parser = parser;
    }

    public final SdkError map(Throwable throwable) {
        SdkErrorResultWithMessage errorInfo;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            OAuthErrorResponse errorResponse = parser.parseError(exception);
            // A body that is missing or can't be parsed gives 10000 whatever the status, because
            // the status alone is never used.
            if (errorResponse == null) {
                errorInfo = new SdkErrorResultWithMessage(10000);
            } else {
                int code = exception.code();
                String responseError = errorResponse.getError();
                // Putting the literal first in equals handles a null error field. Example: status
                // 400 with "invalid_client" gives 9002, but status 403 with that same error falls
                // through to 10000.
                if (code == 400 && "invalid_client".equals(responseError)) {
                    errorInfo = new SdkErrorResultWithMessage(9002);
                } else if (code == 403 && "feature_disabled".equals(responseError)) {
                    errorInfo = new SdkErrorResultWithMessage(10001);
                } else {
                    errorInfo = new SdkErrorResultWithMessage(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            // This branch is tested before IOException, so if NoNetworkException is an IOException
            // it still yields 9000, not 9001.
            errorInfo = new SdkErrorResultWithMessage(9000);
        } else if (throwable instanceof IOException) {
            errorInfo = new SdkErrorResultWithMessage(9001);
        } else {
            errorInfo = new SdkErrorResultWithMessage(10000);
        }
        return new SdkError(errorInfo.setCause(throwable));
    }
}
