/*
 * Classifies registration-request failures into a RegistrationError that holds a numeric code and
 * the original throwable as cause. For HTTP errors, the code depends on the pair of status and
 * OAuth error string read from the response body. Connectivity and IO failures get fixed codes,
 * and anything unmatched gets 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class RegistrationRequestErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> parser;

    @Inject
    public RegistrationRequestErrorMapper(ErrorBodyParser<OAuthErrorResponse> parser) {
        this.parser = parser;
    }

    public final RegistrationError map(Throwable throwable) {
        SdkErrorInfoBuilder errorInfo;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            OAuthErrorResponse errorResponse = parser.parseError(exception);

            if (errorResponse == null) {
                errorInfo = new SdkErrorInfoBuilder(10000);
            } else {
                int code = exception.code();
                String errorType = errorResponse.getError();
                // Both the status and the error string must match. For example, 404 with
                // "not_found" gives 10013, whereas 400 with "not_found" reaches the final else and
                // gives 10000. A null error string matches none of the literals.
                if (code == 400 && "invalid_request".equals(errorType)) {
                    errorInfo = new SdkErrorInfoBuilder(10015);
                } else if (code == 403 && "security_error".equals(errorType)) {
                    errorInfo = new SdkErrorInfoBuilder(100005);
                } else if (code == 403 && "not_registered".equals(errorType)) {
                    errorInfo = new SdkErrorInfoBuilder(9020);
                } else if (code == 403 && "invalid_state".equals(errorType)) {
                    // This pair maps to 10000, the same code as the fallback branch.
                    errorInfo = new SdkErrorInfoBuilder(10000);
                } else if (code == 404 && "not_found".equals(errorType)) {
                    errorInfo = new SdkErrorInfoBuilder(10013);
                } else {
                    errorInfo = new SdkErrorInfoBuilder(10000);
                }
            }
        } else if (throwable instanceof NoNetworkException) {
            errorInfo = new SdkErrorInfoBuilder(9000);
        } else if (throwable instanceof IOException) {
            errorInfo = new SdkErrorInfoBuilder(9001);
        } else {
            errorInfo = new SdkErrorInfoBuilder(10000);
        }
        return new RegistrationError(errorInfo.setCause(throwable));
    }
}
