/*
 * Mutable builder for the code, message, cause and details of a mobile-auth enrollment error, read
 * back through SdkError2 getters. The code is fixed at construction and the setters return this
 * for chaining. Without setMessage the generic prefix message is returned, and the cause stays
 * null until setCause is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;

public final class MobileAuthEnrollmentErrorBuilder implements SdkError2<MirovelMobileAuthEnrollmentError> {

    @MirovelMobileAuthEnrollmentError.MobileAuthEnrollmentErrorType
    private final int errorType;
    private Throwable cause;
    private String message;
    private MirovelErrorDetails errorDetails;

    public MobileAuthEnrollmentErrorBuilder(@MirovelMobileAuthEnrollmentError.MobileAuthEnrollmentErrorType final int errorType) {
        message = "The Mirovel SDK has encountered an error: ";
        // No setter exists for details, so every built error carries EmptyErrorDetails.
        errorDetails = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    public final MobileAuthEnrollmentErrorBuilder setMessage(final String message) {
        this.message = message;
        return this;
    }

    public final MobileAuthEnrollmentErrorBuilder setCause(final Throwable throwable) {
        this.cause = throwable;
        return this;
    }

    @Override
    @MirovelMobileAuthEnrollmentError.MobileAuthEnrollmentErrorType
    public final int getCode() {
        return this.errorType;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

    @Override
    public final MirovelErrorDetails getDetails() {
        return errorDetails;
    }
}
