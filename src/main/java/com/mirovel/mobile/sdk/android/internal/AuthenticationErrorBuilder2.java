/*
 * Holds the fields of an authentication error: a numeric code fixed at construction, plus a
 * message, cause and details that callers may overwrite through chained setters before the
 * instance is read through the SdkError2 getters. Each setter returns the same instance so calls
 * chain, and no setter validates its argument.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;

public final class AuthenticationErrorBuilder2 implements SdkError2<MirovelMobileAuthenticationError> {
    private final
    @MirovelMobileAuthenticationError.MobileAuthenticationErrorType
    int errorType;
    /**
     * getMessage returns this default prefix unless withMessage runs; a new message overwrites the
     * prefix instead of being appended to it.
     */
    private String message = "The Acme SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public AuthenticationErrorBuilder2(@MirovelMobileAuthenticationError.MobileAuthenticationErrorType final int errorType) {
        this.errorType = errorType;
    }

    public AuthenticationErrorBuilder2 withErrorDetails(final MirovelErrorDetails errorDetails) {
        this.errorDetails = errorDetails;
        return this;
    }

    public AuthenticationErrorBuilder2 withMessage(final String message) {
        this.message = message;
        return this;
    }

    public AuthenticationErrorBuilder2 withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public @MirovelMobileAuthenticationError.MobileAuthenticationErrorType
        int getCode() {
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
