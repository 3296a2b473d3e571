package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

/**
 * Wraps an SdkErrorCode as a MirovelError with empty details and a fixed message prefix. The cause
 * is kept for callers that inspect it.
 */
public final class SdkInternalError2 extends MirovelError {

    public SdkInternalError2(SdkErrorCode errorCode, Throwable cause) {
        super(errorCode.getCode(), new EmptyErrorDetails(), "The Mirovel SDK has encountered an error: ", cause);
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }

    /**
     * These numbers are the codes callers receive. The same values recur in the other error enums
     * (for example 10000 for GENERAL_ERROR), so keep them in step when editing.
     */
    public enum SdkErrorCode {
        USER_NOT_AUTHENTICATED(9010),
        CONFIGURATION_ERROR(10001),
        NETWORK_CONNECTIVITY_PROBLEM(9000),
        SERVER_NOT_REACHABLE(9001),
        SINGLE_SIGN_ON_DISABLED(10023),
        INVALID_REQUEST(10015),
        GENERAL_ERROR(10000);

        private final int code;

        SdkErrorCode(int code) {
            this.code = code;
        }

        public final int getCode() {
            return code;
        }
    }
}
