/*
 * Defines a registration error whose code comes from a RegistrationErrorCode. Details are always
 * empty and the message prefix is fixed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class RegistrationSdkError extends MirovelError {

    public RegistrationSdkError(RegistrationErrorCode errorCode, Throwable cause) {
        super(errorCode.getCode(), new EmptyErrorDetails(), "The Mirovel SDK has encountered an error: ", cause);
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }

    public enum RegistrationErrorCode {
        CONFIGURATION_ERROR(10001),
        NETWORK_CONNECTIVITY_PROBLEM(9000),
        SERVER_NOT_REACHABLE(9001),
        INVALID_REQUEST(10015),
        GENERAL_ERROR(10000),
        OUTDATED_APP(9004),
        OUTDATED_OS(9005),
        /**
         * Six digits (100006), unlike the four- and five-digit codes above.
         */
        REGISTRATION_ID_CONFLICT(100006);

        private final int code;

        RegistrationErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
