/*
 * Defines an authentication error whose numeric code is taken from an AuthErrorCode. The
 * constructor hands MirovelError that code, an empty details object, a fixed message prefix and
 * the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

/**
 * Authentication error built from an AuthErrorCode. getErrorType returns the shared
 * MirovelError.errorType, so only the class tells these errors apart.
 */
public final class AuthSdkError extends MirovelError {

    public AuthSdkError(AuthErrorCode errorCode, Throwable cause) {
        // errorCode must be non-null, because getCode is called on it while the super arguments
        // are evaluated.
        super(errorCode.getCode(), new EmptyErrorDetails(), "The Mirovel SDK has encountered an error: ", cause);
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }

    /**
     * Codes are not in numeric order. For example, INVALID_DATETIME is 9031 and GENERAL_ERROR is
     * 10000.
     */
    public enum AuthErrorCode {
        CONFIGURATION_ERROR(10001),
        NETWORK_CONNECTIVITY_PROBLEM(9000),
        SERVER_NOT_REACHABLE(9001),
        GENERAL_ERROR(10000),
        INVALID_REQUEST(10015),
        APP_INTEGRITY_FAILURE(10024),
        INVALID_DATETIME(9031);

        private final int code;

        AuthErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
