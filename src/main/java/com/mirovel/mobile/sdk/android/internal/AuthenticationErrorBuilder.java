/*
 * Builds an authentication error and exposes its code, message, cause and details through
 * SdkError2 getters typed to MirovelAuthenticationError. The code is fixed at construction, and
 * setErrorDetails, setMessage and setCause each return the same instance so calls can be chained.
 * Until they are set, the cause is null, the details are an EmptyErrorDetails and the message is a
 * generic prefix.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class AuthenticationErrorBuilder implements SdkError2<MirovelAuthenticationError> {
    private Throwable cause;
    @MirovelAuthenticationError.AuthenticationErrorType
    private final int errorType;
    private String message = "The Example SDK has encountered an error: ";
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public AuthenticationErrorBuilder(@MirovelAuthenticationError.AuthenticationErrorType int errorType) {
        this.errorType = errorType;
    }

    @Override
    @MirovelAuthenticationError.AuthenticationErrorType
    public final int getCode() {
        return this.errorType;
    }

    @Override
    public final MirovelErrorDetails getDetails() {
        return this.errorDetails;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /**
     * There is no null check, so passing null here makes getDetails return null.
     */
    public final AuthenticationErrorBuilder setErrorDetails(MirovelErrorDetails mirovelErrorDetails) {
        this.errorDetails = mirovelErrorDetails;
        return this;
    }

    /**
     * Replaces the default prefix outright; nothing is appended to it.
     */
    public final AuthenticationErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final AuthenticationErrorBuilder setCause(Throwable cause) {
        this.cause = cause;
        return this;
    }
}
