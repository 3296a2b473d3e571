/*
 * Builds an app-to-web single sign-on error and exposes its code, message, cause and details
 * through SdkError2 getters typed to MirovelAppToWebSingleSignOnError. The code is fixed at
 * construction, and setMessage and setCause return the same instance so calls can be chained.
 * Until they are set, the cause is null and the message is a generic prefix. The details stay the
 * EmptyErrorDetails created here, because no method in this class replaces them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAppToWebSingleSignOnError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class AppToWebSingleSignOnErrorBuilder implements SdkError2<MirovelAppToWebSingleSignOnError> {
    private final int errorType;
    private Throwable cause;
    private String message = "The Example SDK has encountered an error: ";
    private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

    public AppToWebSingleSignOnErrorBuilder(@MirovelAppToWebSingleSignOnError.AppToWebSingleSignOnErrorType int errorType) {
        this.errorType = errorType;
    }

    @Override
    @MirovelAppToWebSingleSignOnError.AppToWebSingleSignOnErrorType
    public final int getCode() {
        return this.errorType;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final MirovelErrorDetails getDetails() {
        return this.errorDetails;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    public final AppToWebSingleSignOnErrorBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public final AppToWebSingleSignOnErrorBuilder setCause(Throwable cause) {
        this.cause = cause;
        return this;
    }
}
