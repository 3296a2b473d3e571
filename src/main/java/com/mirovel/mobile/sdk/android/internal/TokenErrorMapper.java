/*
 * Maps a token-request failure to a TokenError that wraps an ErrorInfo holding a chosen code and
 * the original throwable. HTTP failures are split by status and the parsed OAuth error string.
 * Connectivity and IO failures get fixed codes, and anything else gets 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class TokenErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> errorParser;

    @Inject
    public TokenErrorMapper(ErrorBodyParser<OAuthErrorResponse> errorParser) {
        this.errorParser = errorParser;
    }

    public final TokenError map(Throwable throwable) {
        ErrorInfo errorInfo;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            int code = exception.code();
            OAuthErrorResponse body = errorParser.parseError(exception);
            if (body == null) {
                errorInfo = new ErrorInfo(10000);
            } else {
                String errorType = body.getError();
                // For example, status 401 with "invalid_token" gives 9010 and 403 with
                // "feature_disabled" gives 9017, but 401 with "feature_disabled" gives 10000.
                if (code == 401 && "invalid_token".equals(errorType)) {
                    errorInfo = new ErrorInfo(9010);
                } else if (code == 403 && "feature_disabled".equals(errorType)) {
                    errorInfo = new ErrorInfo(9017);
                } else {
                    errorInfo = new ErrorInfo(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            // This branch is tested before IOException, so if NoNetworkException is an IOException
            // it still yields 9000, not 9001.
            errorInfo = new ErrorInfo(9000);
        } else if (throwable instanceof IOException) {
            errorInfo = new ErrorInfo(9001);
        } else {
            errorInfo = new ErrorInfo(10000);
        }
        return new TokenError(errorInfo.setThrowable(throwable));
    }
}
