/*
 * Defines an internal error whose code comes from an InternalErrorCode. Details are always empty
 * and the message prefix is fixed.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class InternalSdkError extends MirovelError {

    public InternalSdkError(InternalErrorCode errorCode, Throwable cause) {
        super(errorCode.getCode(), new EmptyErrorDetails(), "The Mirovel SDK has encountered an error: ", cause);
    }

    /**
     * Returns the errorType field inherited from MirovelError unchanged.
     */
    @Override
    public final int getErrorType() {
        return errorType;
    }

    public enum InternalErrorCode {
        CONFIGURATION_ERROR(10001),
        NETWORK_CONNECTIVITY_PROBLEM(9000),
        SERVER_NOT_REACHABLE(9001),
        GENERAL_ERROR(10000),
        INVALID_REQUEST(10015),
        APP_INTEGRITY_FAILURE(10024),
        /**
         * 9002 is the one code here that AuthSdkError's codes lack; the other values match that
         * enum.
         */
        DEVICE_DEREGISTERED(9002),
        INVALID_DATETIME(9031);

        private final int code;

        InternalErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
