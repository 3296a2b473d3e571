/*
 * Maps a throwable from a network call to a TypedSdkError built with a numeric code and the
 * throwable as its cause. HTTP errors are matched on the status together with the error string of
 * the parsed OAuth body; the result is 10000 when the body cannot be parsed or no pair matches.
 * NoNetworkException maps to 9000, other IOExceptions to 9001, and anything else to 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class RetrofitErrorMapper {

    private final ErrorBodyParser<OAuthErrorResponse> errorParser;

    @Inject
    public RetrofitErrorMapper(final ErrorBodyParser<OAuthErrorResponse> errorParser) {
        this.errorParser = errorParser;
    }

    public final TypedSdkError toError(final Throwable error) {
        final ErrorBuilder builder;
        if (error instanceof HttpException) {
            final HttpException httpException = (HttpException) error;
            final OAuthErrorResponse errorBody = errorParser.parseError(httpException);
            if (errorBody == null) {
                builder = new ErrorBuilder(10000);
            }
            else {
                final int statusCode = httpException.code();
                final String type = errorBody.getError();
                // Three pairs share status 400, so the type string decides: force_update_required
                // gives 9004, invalid_client gives 9002, expired_software_statement gives 9031,
                // and any other 400 type gives 10000.
                if (statusCode == 400 && "force_update_required".equals(type)) {
                    builder = new ErrorBuilder(9004);
                }
                else if (statusCode == 403 && "unsupported_os_version".equals(type)) {
                    builder = new ErrorBuilder(9005);
                }
                else if (statusCode == 400 && "invalid_client".equals(type)) {
                    builder = new ErrorBuilder(9002);
                }
                else if (statusCode == 400 && "expired_software_statement".equals(type)) {
                    builder = new ErrorBuilder(9031);
                }
                else {
                    builder = new ErrorBuilder(10000);
                }
            }
        }
        else if (error instanceof NoNetworkException) {
            builder = new ErrorBuilder(9000);
        }
        else if (error instanceof IOException) {
            builder = new ErrorBuilder(9001);
        }
        else {
            builder = new ErrorBuilder(10000);
        }
        return new TypedSdkError(builder.withCause(error));
    }
}
