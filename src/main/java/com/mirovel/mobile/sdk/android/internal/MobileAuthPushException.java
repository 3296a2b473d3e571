package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelError;

/**
 * Failure of a mobile authentication with push call (fetching, answering or signing a
 * transaction), carrying the code its error info gives.
 */
public final class MobileAuthPushException extends MirovelError {

    public MobileAuthPushException(final SdkError2<MobileAuthPushException> error) {
        super(error.getCode(), error.getDetails(), error.getMessage(), error.getCause());
    }

    @Override
    public final int getErrorType() {
        return errorType;
    }
}
