/*
 * Builds a MirovelError by copying the code, details, message and cause from an SdkError2, rather
 * than using a fixed message prefix.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class TypedSdkError extends MirovelError {

    public TypedSdkError(SdkError2<TypedSdkError> errorInfo) {
        super(errorInfo.getCode(), errorInfo.getDetails(), errorInfo.getMessage(), errorInfo.getCause());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
