/*
 * Mutable holder for a device-authentication error's code, message, cause and details. The message
 * starts as a fixed prefix and the details as an empty-details object. The two with-methods
 * overwrite a value and return the same instance so calls can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class DeviceAuthenticationErrorBuilder implements SdkError2<MirovelDeviceAuthenticationError> {
    private String message;
    private Throwable cause;
    private MirovelErrorDetails details;

    /**
     * Fixed at construction; no method changes it.
     */
    @MirovelDeviceAuthenticationError.DeviceAuthenticationErrorType
    private final int errorType;

    public DeviceAuthenticationErrorBuilder(@MirovelDeviceAuthenticationError.DeviceAuthenticationErrorType final int errorType) {
        this.message = "The Mirovel SDK has encountered an error: ";
        this.details = new EmptyErrorDetails();
        this.errorType = errorType;
    }

    /**
     * Replaces the default prefix outright rather than appending to it, so a caller wanting the
     * prefix must include it.
     */
    public final DeviceAuthenticationErrorBuilder withMessage(final String message) {
        this.message = message;
        return this;
    }

    /**
     * Until this is called the cause stays null.
     */
    public final DeviceAuthenticationErrorBuilder withCause(final Throwable cause) {
        this.cause = cause;
        return this;
    }

    @Override
    @MirovelDeviceAuthenticationError.DeviceAuthenticationErrorType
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
