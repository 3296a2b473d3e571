/*
 * Mutable logout error value: the constructor fixes the code and sets a default message and empty
 * details. withMessage and withCause change fields in place and return the same object for
 * chaining, and the SdkError2 getters read the fields back unchanged.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelLogoutError;

/**
 * Carries a logout error code plus message, cause and details.
 */
public final class LogoutErrorBuilder implements SdkError2<MirovelLogoutError> {
    private String message;
    private Throwable cause;
    private MirovelErrorDetails details;
    @MirovelLogoutError.LogoutErrorType
    private final int errorType;

    /**
     * Annotations are not checked at run time, so any int passed here is stored and later returned
     * by getCode().
     */
    public LogoutErrorBuilder(@MirovelLogoutError.LogoutErrorType final int errorType) {
        // Default message; withMessage replaces it.
        this.message = "The Mirovel SDK has encountered an error: ";
        // Never reassigned, so details are always empty.
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    /**
     * A null message replaces the default and is returned as null by getMessage().
     */
    public final LogoutErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Cause stays null unless set.
     */
    public final LogoutErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    @MirovelLogoutError.LogoutErrorType
    public final int getCode() {
        return this.errorType;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final MirovelErrorDetails getDetails() {
        return this.details;
    }
}
