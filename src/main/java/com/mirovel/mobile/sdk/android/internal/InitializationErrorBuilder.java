/*
 * Mutable holder for an initialization error's code, message, cause and details. The message
 * starts as a fixed prefix and the details as an empty-details object. The with-methods overwrite
 * a value and return this for chaining.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelInitializationError;

public final class InitializationErrorBuilder implements SdkError2<MirovelInitializationError> {
    private String message;
    private Throwable cause;
    private MirovelErrorDetails details;

    /**
     * Set only in the constructor and returned unchanged by getCode.
     */
    @MirovelInitializationError.InitializationErrorType
    private final int errorType;

    public InitializationErrorBuilder(@MirovelInitializationError.InitializationErrorType final int errorType) {
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    /**
     * Replaces the prefix entirely; nothing is appended.
     */
    public final InitializationErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Without this call getCause returns null.
     */
    public final InitializationErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    @MirovelInitializationError.InitializationErrorType
    public final int getCode() {
        return this.errorType;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final MirovelErrorDetails getDetails() {
        return this.details;
    }
}
