/*
 * Holds a push-token refresh error for the SdkError2 getters. The code is fixed at construction,
 * and the message and cause can be replaced through chained setters. The details stay an
 * EmptyErrorDetails instance because no setter changes them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

public final class RefreshPushTokenErrorBuilder implements SdkError2<MirovelRefreshMobileAuthPushTokenError> {
    private final
    @MirovelRefreshMobileAuthPushTokenError.RefreshMobileAuthPushTokenErrorType
    int errorType;
    /**
     * This text is returned unless withMessage overwrites it; a new message replaces the prefix
     * rather than extending it.
     */
    private String message = "The Acme SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public RefreshPushTokenErrorBuilder(@MirovelRefreshMobileAuthPushTokenError.RefreshMobileAuthPushTokenErrorType final int errorType) {
        this.errorType = errorType;
    }

    public RefreshPushTokenErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Like withMessage, returns this so calls can be chained.
     */
    public RefreshPushTokenErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public
    @MirovelRefreshMobileAuthPushTokenError.RefreshMobileAuthPushTokenErrorType
    int
    getCode() {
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
