/*
 * MirovelError built from the code, details, message and cause of an SdkError2. getErrorType
 * returns the inherited errorType field.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class ConfigurableMirovelError extends MirovelError {

    public ConfigurableMirovelError(SdkError2<ConfigurableMirovelError> error) {
        super(error.getCode(), error.getDetails(), error.getMessage(), error.getCause());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
