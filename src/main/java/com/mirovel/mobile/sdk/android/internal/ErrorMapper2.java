/*
 * Turns a throwable into an AuthException that holds an SdkErrorResult code, with the original
 * throwable attached as the cause. Only HTTP 400 responses are parsed, and the OAuth error field
 * chooses the code; any other HTTP status gives 10000. Non-HTTP failures map to 9000 for
 * NoNetworkException, 9001 for other IOExceptions and 10000 for the rest.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;

@Singleton
public final class ErrorMapper2
{
    private final ErrorBodyParser<OAuthErrorResponse> errorBodyReader;

    @Inject
    public ErrorMapper2(ErrorBodyParser<OAuthErrorResponse> errorBodyParser) {
        errorBodyReader = errorBodyParser;
    }

    public final AuthException map(Throwable throwable) {
        SdkErrorResult result;
        if (throwable instanceof HttpException) {
            HttpException exception = (HttpException) throwable;
            int code = exception.code();
            // Statuses above 409, and through the final else every status other than 400, fall
            // back to the generic 10000.
            if (code > 409) {
                result = new SdkErrorResult(10000);
            }
            else if (code == 400) {
                OAuthErrorResponse response = errorBodyReader.parseError(exception);
                // An unparsable body (null) or a missing or empty error field also yields 10000.
                if (response == null) {
                    result = new SdkErrorResult(10000);
                }
                else {
                    String error = response.getError();
                    if (StringUtils.isNullOrEmpty(error)) {
                        result = new SdkErrorResult(10000);
                    }
                    else {
                        int index;
                        // The switch turns the error string into an index, and the conditional
                        // below maps the index to a code. The string must match exactly, case
                        // included.
                        switch (error) {
                            case "invalid_client":
                                index = 0;
                                break;
                            case "invalid_profile":
                                index = 1;
                                break;
                            case "invalid_grant":
                                index = 2;
                                break;
                            case "unsupported_grant_type":
                                index = 3;
                                break;
                            case "unauthorized_client":
                                index = 4;
                                break;
                            case "invalid_scope":
                                index = 5;
                                break;
                            case "invalid_request":
                                index = 6;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        // Mapping: invalid_client gives 9002, invalid_profile 9003, invalid_grant
                        // 100000, unsupported_grant_type 100001, unauthorized_client 100003 and
                        // invalid_scope 100002; invalid_request and unknown strings fall to 10000.
                        // For example, a 400 body with error unauthorized_client gives index 4,
                        // which passes every inequality test until index != 4 fails, and so yields
                        // 100003.
                        result = index != 0 ?
                                index != 1 ?
                                        index != 2 ?
                                                index != 3 ?
                                                        index != 4 ?
                                                                index != 5 ?
                                                                        new SdkErrorResult(10000) :
                                                                        new SdkErrorResult(100002) :
                                                                new SdkErrorResult(100003) :
                                                        new SdkErrorResult(100001) :
                                                new SdkErrorResult(100000) :
                                        new SdkErrorResult(9003) :
                                new SdkErrorResult(9002);
                    }
                }
            }
            else {
                result = new SdkErrorResult(10000);
            }
        }
        else {
            // NoNetworkException is tested before IOException, so it keeps code 9000 even if it is
            // an IOException subtype.
            result = throwable instanceof NoNetworkException ?
                    new SdkErrorResult(9000) :
                    throwable instanceof IOException ? new SdkErrorResult(9001) : new SdkErrorResult(10000);
        }
        SdkErrorResult errorWithCause = result.setCause(throwable);
        return new AuthException(errorWithCause);
    }
}
