/*
 * Builds an authenticator registration error and exposes its code, message, cause and details
 * through SdkError2 getters typed to MirovelAuthenticatorRegistrationError. The code is fixed at
 * construction, and setErrorDetails, setMessage and setCause each return the same instance so
 * calls can be chained. Until they are set, the cause is null, the details are an
 * EmptyErrorDetails and the message is a generic prefix.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class AuthenticatorRegistrationErrorBuilder implements SdkError2<MirovelAuthenticatorRegistrationError> {
    private Throwable cause;
    @MirovelAuthenticatorRegistrationError.AuthenticatorRegistrationErrorType
    private final int type;
    private String message = "The Example SDK has encountered an error: ";
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public AuthenticatorRegistrationErrorBuilder(@MirovelAuthenticatorRegistrationError.AuthenticatorRegistrationErrorType int errorType) {
        this.type = errorType;
    }

    @Override
    @MirovelAuthenticatorRegistrationError.AuthenticatorRegistrationErrorType
    public final int getCode() {
        return this.type;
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
    public final AuthenticatorRegistrationErrorBuilder setErrorDetails(MirovelErrorDetails mirovelErrorDetails) {
        this.errorDetails = mirovelErrorDetails;
        return this;
    }

    /**
     * Replaces the default prefix outright rather than appending to it.
     */
    public final AuthenticatorRegistrationErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final AuthenticatorRegistrationErrorBuilder setCause(Throwable cause) {
        this.cause = cause;
        return this;
    }
}
