/*
 * Carries the code, message, cause and details of a push-enrollment error through the SdkError2
 * getters. Only the cause can be changed after construction, so the message stays the default
 * prefix and the details stay an EmptyErrorDetails instance.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

public final class ErrorBuilder3 implements SdkError2<MirovelMobileAuthWithPushEnrollmentError> {
    private final int errorType;
    private String message = "The Acme SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public ErrorBuilder3(final int errorType) {
        this.errorType = errorType;
    }

    /**
     * Returns this, so the call can be chained straight after the constructor.
     */
    public ErrorBuilder3 withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public int getCode() {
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
