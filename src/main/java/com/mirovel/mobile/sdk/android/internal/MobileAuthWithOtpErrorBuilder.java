/*
 * Holds the code, message, cause and details from which a MirovelMobileAuthWithOtpError is built,
 * and exposes them through the SdkError2 getters. The message starts as a generic SDK prefix and
 * the details start as EmptyErrorDetails. No method here changes the details afterwards.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;

/**
 * Builder for MirovelMobileAuthWithOtpError. The error type is fixed at construction, while
 * message and cause can be chained.
 */
public final class MobileAuthWithOtpErrorBuilder implements SdkError2<MirovelMobileAuthWithOtpError> {
    @MirovelMobileAuthWithOtpError.MobileAuthenticationErrorType
    private final int errorType;
    private String message;
    /**
     * The cause stays null until setCause is called.
     */
    private Throwable cause;
    private MirovelErrorDetails details;

    public MobileAuthWithOtpErrorBuilder(@MirovelMobileAuthWithOtpError.MobileAuthenticationErrorType int errorType) {
        // setMessage replaces this default text entirely instead of appending to it, so a caller
        // who wants the prefix must include it.
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    public final MobileAuthWithOtpErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final MobileAuthWithOtpErrorBuilder setCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    @MirovelMobileAuthWithOtpError.MobileAuthenticationErrorType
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
