/*
 * Holds the code, message, cause and details from which a MirovelPinValidationError is built, and
 * exposes them through the SdkError2 getters.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

/**
 * Builder for MirovelPinValidationError with a fixed type and a chainable message and cause.
 * Details always stay EmptyErrorDetails.
 */
public final class PinValidationErrorBuilder implements SdkError2<MirovelPinValidationError> {
    @MirovelPinValidationError.PinValidationErrorType
    private final int errorType;
    private String message;
    /**
     * The cause stays null unless setCause is called.
     */
    private Throwable cause;
    private MirovelErrorDetails details;

    public PinValidationErrorBuilder(@MirovelPinValidationError.PinValidationErrorType int errorType) {
        // setMessage replaces this generic prefix entirely, so a caller who wants the prefix must
        // include it in the new text.
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    public final PinValidationErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Returns this, so the message and cause can be set in one chained expression.
     */
    public final PinValidationErrorBuilder setCause(Throwable cause) {
        this.cause = cause;
        return this;
    }

    @MirovelPinValidationError.PinValidationErrorType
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
