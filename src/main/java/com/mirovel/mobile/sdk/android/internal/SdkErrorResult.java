package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

/**
 * Error info for AuthException. The code is fixed at construction, the cause is set after it, and
 * the message and details keep their defaults.
 */
public final class SdkErrorResult implements SdkError2<AuthException> {

    private final int code;
    private String message = "The Mirovel SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails details = new EmptyErrorDetails();

    public SdkErrorResult(final int code) {
        this.code = code;
    }

    public SdkErrorResult setCause(final Throwable cause) {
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
