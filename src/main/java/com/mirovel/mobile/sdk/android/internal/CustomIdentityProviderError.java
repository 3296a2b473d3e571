/*
 * SDK error type for custom identity providers: it copies code, details, message and cause from an
 * SdkError2 into MirovelError, and getErrorType returns the inherited errorType.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

public final class CustomIdentityProviderError extends MirovelError {

    public CustomIdentityProviderError(final SdkError2<CustomIdentityProviderError> error) {
        super(error.getCode(), error.getDetails(), error.getMessage(), error.getCause());
    }

    @Override
    public int getErrorType() {
        return errorType;
    }
}
