/*
 * Builder for the data behind typed SDK errors. It starts with a fixed code, a default message
 * prefix, empty details and no cause. The chainable withMessage and withCause adjust it, and the
 * SdkError2 getters read the result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorBuilder implements SdkError2<TypedSdkError> {

    private final int errorCode;
    /**
     * Default kept only when withMessage is never called; withMessage replaces it entirely instead
     * of appending.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * Stays EmptyErrorDetails, as this class has no setter for details.
     */
    private MirovelErrorDetails details = new EmptyErrorDetails();
    private Throwable cause;

    public ErrorBuilder(final int errorCode) {
        this.errorCode = errorCode;
    }

    public ErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    public ErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public int getCode() {
        return errorCode;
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
        return details;
    }
}
