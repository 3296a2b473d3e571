/*
 * Holds the code, message, cause and details from which a
 * MirovelPendingMobileAuthWithPushRequestError is built, and exposes them through the SdkError2
 * getters. The message begins as a generic SDK prefix.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPendingMobileAuthWithPushRequestError;

/**
 * Builder for MirovelPendingMobileAuthWithPushRequestError. The type is fixed at construction,
 * message and cause can be chained, and details always stay EmptyErrorDetails.
 */
public final class PendingPushRequestErrorBuilder implements SdkError2<MirovelPendingMobileAuthWithPushRequestError> {
    @MirovelPendingMobileAuthWithPushRequestError.MirovelFetchPendingMobileAuthMessagesErrorType
    private final int errorType;
    private String message;
    /**
     * The cause stays null until setCause is called, and getCause then returns null.
     */
    private Throwable cause;
    private MirovelErrorDetails details;

    public PendingPushRequestErrorBuilder(@MirovelPendingMobileAuthWithPushRequestError.MirovelFetchPendingMobileAuthMessagesErrorType
                                          int type) {
        // setMessage overwrites this default instead of appending to it, so a caller who wants the
        // prefix must include it.
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = type;
    }

    public final PendingPushRequestErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final PendingPushRequestErrorBuilder setCause(Throwable cause) {
        // Passing null clears any earlier cause. Every setter returns this, so calls can be
        // chained.
        this.cause = cause;
        return this;
    }

    @MirovelPendingMobileAuthWithPushRequestError.MirovelFetchPendingMobileAuthMessagesErrorType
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
