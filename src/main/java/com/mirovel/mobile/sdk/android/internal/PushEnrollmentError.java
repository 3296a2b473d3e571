/*
 * A mutable error value for push-enrollment failures. The code is fixed at construction, while the
 * message and cause are set through setters that return this so calls can be chained. If setCause
 * isn't called, the cause stays null. Details are always a new EmptyErrorDetails for each
 * instance, because nothing replaces them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithPushEnrollmentError;

public final class PushEnrollmentError implements SdkError2<MirovelMobileAuthWithPushEnrollmentError> {
    private @MirovelMobileAuthWithPushEnrollmentError.MobileAuthWithPushEnrollmentErrorType final int errorType;
    /**
     * The default message ends with a colon and a space, so it reads as a prefix. setMessage
     * replaces it entirely rather than appending to it.
     */
    private String message = "The Mirovel SDK has encountered an error: ";
    private Throwable cause;
    private MirovelErrorDetails details = new EmptyErrorDetails();

    public PushEnrollmentError(@MirovelMobileAuthWithPushEnrollmentError.MobileAuthWithPushEnrollmentErrorType int errorType){
        this.errorType = errorType;
    }

    public final PushEnrollmentError setMessage(String newMessage){
        this.message = newMessage;
        return this;
    }

    public final PushEnrollmentError setCause(Throwable newCause){
        this.cause = newCause;
        return this;
    }

    @Override
    public @MirovelMobileAuthWithPushEnrollmentError.MobileAuthWithPushEnrollmentErrorType final int getCode(){
        return this.errorType;
    }

    @Override
    public final String getMessage(){
        return this.message;
    }

    @Override
    public final Throwable getCause(){
        return this.cause;
    }

    @Override
    public final MirovelErrorDetails getDetails(){
        return this.details;
    }
}
