/*
 * An error type for internal SDK failures. It is built from an ErrorType constant, whose numeric
 * code goes to MirovelError together with empty details, a fixed message prefix and the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class SdkInternalError extends MirovelError {

    public SdkInternalError(ErrorType errorType, Throwable throwable) {
        super(errorType.getCode(), (MirovelErrorDetails) new EmptyErrorDetails(), "The Mirovel SDK has encountered an error: ", throwable);
    }

    @Override
    public final int getErrorType() {
        // Returns the errorType field inherited from MirovelError, since this class declares no
        // such field of its own.
        return errorType;
    }

    public enum ErrorType {
        CONFIGURATION_ERROR(10001),
        NETWORK_CONNECTIVITY_PROBLEM(9000),
        SERVER_NOT_REACHABLE(9001),
        INVALID_REQUEST(10015),
        DEVICE_DEREGISTERED(9002),
        GENERAL_ERROR(10000),
        OUTDATED_APP(9004),
        OUTDATED_OS(9005);

        private final int code;

        ErrorType(int errorCode) {
            this.code = errorCode;
        }

        public final int getCode() {
            return code;
        }
    }
}
