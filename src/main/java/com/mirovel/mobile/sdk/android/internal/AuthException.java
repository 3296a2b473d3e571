package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

/**
 * Failure of a token request (ErrorMapper2), carrying the code its error info gives; the
 * authentication error mappers read that code.
 */
public final class AuthException extends MirovelError {

    public AuthException(final SdkError2<AuthException> error) {
        super(error.getCode(), error.getDetails(), error.getMessage(), error.getCause());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
