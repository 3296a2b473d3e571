/*
 * Holds a reset error for the SdkError2 getters. The annotated code is fixed at construction, and
 * the message and cause can be replaced through chained setters. The details remain the
 * EmptyErrorDetails assigned at construction.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError;

public final class ResetErrorBuilder implements SdkError2<MirovelResetError> {
    private final
    @MirovelResetError.ResetErrorType
    int errorType;
    /**
     * getMessage returns this until withMessage replaces it outright, so a custom message loses
     * this prefix.
     */
    private String message = "The Acme SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public ResetErrorBuilder(@MirovelResetError.ResetErrorType final int errorType) {
        this.errorType = errorType;
    }

    public ResetErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    public ResetErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public @MirovelResetError.ResetErrorType
    int getCode() {
        return errorType;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public MirovelErrorDetails getDetails() {
        return errorDetails;
    }
}
