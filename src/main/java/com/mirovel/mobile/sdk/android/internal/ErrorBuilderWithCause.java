/*
 * Builder for ClientError data: a fixed error code plus an optional cause set through the
 * chainable withCause. The message keeps its default prefix and the details stay
 * EmptyErrorDetails, since neither has a setter here.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorBuilderWithCause implements SdkError2<ClientError> {

    private final int errorCode;
    private String message = "The Mirovel SDK has encountered an error: ";
    private MirovelErrorDetails details = new EmptyErrorDetails();
    private Throwable cause;

    public ErrorBuilderWithCause(final int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Returns this so the call chains after the constructor; a later call replaces an earlier
     * cause.
     */
    public ErrorBuilderWithCause withCause(final Throwable cause) {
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
