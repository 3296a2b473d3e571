/*
 * Turns a failure into a ServerError carrying an SDK error code, with the original throwable kept
 * as the cause. HTTP errors are classified by status code together with the OAuth error string
 * parsed from the body. A missing network, other I/O failures and anything else get fixed codes.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class MobileAuthErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> parser;

    @Inject
    public MobileAuthErrorMapper(ErrorBodyParser<OAuthErrorResponse> parser) {
        this.parser = parser;
    }

    public final ServerError map(Throwable throwable) {
        MessageSdkErrorBuilder errorInfo;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            OAuthErrorResponse errorResponse = parser.parseError(exception);

            // Without a parsed body the status code is never looked at, so a 401 also gets 10000
            // here.
            if (errorResponse == null) {
                errorInfo = new MessageSdkErrorBuilder(10000);
            } else {
                int code = exception.code();
                String responseError = errorResponse.getError();
                // Status and error string must both match; a 401 carrying invalid_state, for
                // instance, falls through to 10000.
                if (code == 401 && "invalid_token".equals(responseError)) {
                    errorInfo = new MessageSdkErrorBuilder(100000);
                } else if (code == 403 && "invalid_state".equals(responseError)) {
                    errorInfo = new MessageSdkErrorBuilder(10002);
                } else if (code == 403 && "security_error".equals(responseError)) {
                    errorInfo = new MessageSdkErrorBuilder(100005);
                } else if (code == 403 && "not_registered".equals(responseError)) {
                    errorInfo = new MessageSdkErrorBuilder(9020);
                } else if (code == 404 && "not_found".equals(responseError)) {
                    errorInfo = new MessageSdkErrorBuilder(10013);
                } else {
                    errorInfo = new MessageSdkErrorBuilder(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            // This test comes before the IOException one, so a NoNetworkException gets 9000 even
            // if it is also an IOException.
            errorInfo = new MessageSdkErrorBuilder(9000);
        } else if (throwable instanceof IOException) {
            errorInfo = new MessageSdkErrorBuilder(9001);
        } else {
            errorInfo = new MessageSdkErrorBuilder(10000);
        }
        // Every branch ends here, so the cause is attached whichever code was chosen.
        return new ServerError(errorInfo.setCause(throwable));
    }
}
