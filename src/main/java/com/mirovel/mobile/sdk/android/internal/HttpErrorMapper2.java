/*
 * Converts a failed network call into a MobileAuthPushException carrying a numeric code. HTTP
 * errors have their body parsed into an OAuthErrorResponse; other throwables are classified by
 * type. Every branch attaches the original throwable as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class HttpErrorMapper2 {
    private final ErrorBodyParser<OAuthErrorResponse> responseParser;

    @Inject
    public HttpErrorMapper2(ErrorBodyParser<OAuthErrorResponse> responseParser) {
        this.responseParser = responseParser;
    }

    public final MobileAuthPushException mapToError(Throwable throwable) {
        ErrorResultBuilder builder;
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            OAuthErrorResponse errorBody = responseParser.parseError(httpException);
            // If the body cannot be parsed, the code is 10000 whatever the status code is.
            if (errorBody == null) {
                builder = new ErrorResultBuilder(10000);
            } else {
                int code = httpException.code();
                // Only a 403 whose error string is security_error gets 100005. A 403 with any
                // other string, or any other status code, gets 10000.
                if (code == 403 && "security_error".equals(errorBody.getError())) {
                    builder = new ErrorResultBuilder(100005);
                } else if (code == 403 && "invalid_state".equals(errorBody.getError())) {
                    builder = new ErrorResultBuilder(10000);
                } else {
                    builder = new ErrorResultBuilder(10000);
                }
            }
        } else {
            // NoNetworkException is tested before IOException, so it keeps 9000 even if it is also
            // an IOException.
            builder = throwable instanceof NoNetworkException ? new ErrorResultBuilder(9000) :
                    throwable instanceof IOException ? new ErrorResultBuilder(9001) :
                            new ErrorResultBuilder(10000);
        }

        // setCause returns the builder, so the exception is built with the cause already attached.
        ErrorResultBuilder errorResult = builder.setCause(throwable);
        return new MobileAuthPushException(errorResult);
    }
}
