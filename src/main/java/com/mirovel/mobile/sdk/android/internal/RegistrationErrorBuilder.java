/*
 * Holds the code, message, cause and details from which a MirovelRegistrationError is built, and
 * exposes them through the SdkError2 getters. The message starts as a generic SDK prefix and the
 * details start as EmptyErrorDetails.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;

/**
 * Builder for MirovelRegistrationError. Unlike the other error builders, it also lets callers
 * replace the error details.
 */
public final class RegistrationErrorBuilder implements SdkError2<MirovelRegistrationError> {
    @MirovelRegistrationError.RegistrationErrorType
    private final int errorType;
    private String message;
    private Throwable cause;
    private MirovelErrorDetails details;

    public RegistrationErrorBuilder(@MirovelRegistrationError.RegistrationErrorType int errorType) {
        // setMessage overwrites this default entirely and does not append to it.
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    /**
     * Passing null replaces the EmptyErrorDetails default, and getDetails then returns null.
     */
    public final RegistrationErrorBuilder setErrorDetails(MirovelErrorDetails details) {
        this.details = details;
        return this;
    }

    public final RegistrationErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final RegistrationErrorBuilder setCause(Throwable cause) {
        // The cause stays null until this is called, and a later call replaces the earlier value.
        this.cause = cause;
        return this;
    }

    @MirovelRegistrationError.RegistrationErrorType
    public final int getCode() {
        return this.errorType;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public final MirovelErrorDetails getDetails() {
        return this.details;
    }
}
