/*
 * Error value for custom identity provider failures. The code is fixed at construction, while the
 * message and cause can be set through chained withMessage and withCause calls.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorBuilder4 implements SdkError2<CustomIdentityProviderError> {
    /**
     * withMessage replaces this default prefix entirely rather than appending to it.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    /**
     * Stays null unless withCause is called.
     */
    private Throwable cause;
    private final int code;
    private MirovelErrorDetails details;

    public ErrorBuilder4(final int code) {
        this.code = code;
        // No setter for details exists in this class, so getDetails always returns this empty
        // instance.
        this.details = new EmptyErrorDetails();
    }

    public ErrorBuilder4 withMessage(String message) {
        this.message = message;
        return this;
    }

    public ErrorBuilder4 withCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public int getCode() {
        return code;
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
