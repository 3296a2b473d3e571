/*
 * Converts a failure from a network call into a ConfigurableMirovelError that carries a numeric
 * SDK code and keeps the original error as its cause. HTTP errors are classified by status code
 * together with the error field of the parsed OAuth body. A missing network and other I/O failures
 * get their own codes, and everything else falls back to 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class HttpErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> errorParser;

    @Inject
    public HttpErrorMapper(final ErrorBodyParser<OAuthErrorResponse> errorParser) {
        this.errorParser = errorParser;
    }

    public final ConfigurableMirovelError toError(final Throwable error) {
        final SdkErrorWithCode codedError;
        if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            final OAuthErrorResponse errorBody = errorParser.parseError(httpException);
            // A body that cannot be parsed leaves no error type to match, so the generic 10000 is
            // used.
            if (errorBody == null) {
                codedError = new SdkErrorWithCode(10000);
            }
            else {
                final int statusCode = httpException.code();
                final String type = errorBody.getError();
                // Status and type must both match. For example, a 403 with not_registered gives
                // 10007, a 403 with feature_disabled gives 10017, and a 403 with any other type
                // falls through to 10000.
                if (statusCode == 400 && "invalid_client".equals(type)) {
                    codedError = new SdkErrorWithCode(9002);
                }
                else if (statusCode == 401 && "invalid_token".equals(type)) {
                    codedError = new SdkErrorWithCode(9010);
                }
                else if (statusCode == 403 && "feature_disabled".equals(type)) {
                    codedError = new SdkErrorWithCode(10017);
                }
                else if (statusCode == 403 && "not_registered".equals(type)) {
                    codedError = new SdkErrorWithCode(10007);
                }
                else if (statusCode == 404 && "invalid_authenticator".equals(type)) {
                    codedError = new SdkErrorWithCode(9015);
                }
                else if (statusCode == 409 && "already_registered".equals(type)) {
                    codedError = new SdkErrorWithCode(10004);
                }
                else {
                    codedError = new SdkErrorWithCode(10000);
                }
            }
        }
        else if (error instanceof NoNetworkException) {
            codedError = new SdkErrorWithCode(9000);
        }
        else if (error instanceof IOException) {
            codedError = new SdkErrorWithCode(9001);
        }
        else {
            codedError = new SdkErrorWithCode(10000);
        }
        return new ConfigurableMirovelError(codedError.setCause(error));
    }
}
