/*
 * Error consumer for a pin validation stream. It converts any throwable into a
 * MirovelPinValidationError and calls the handler's onError once per accepted throwable.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

import io.reactivex.rxjava3.functions.Consumer;

final class PinValidationErrorConsumer implements Consumer<Throwable> {

    private final MirovelPinValidationHandler handler;
    private final PinValidator policy;

    @Override
    public final void accept(final Throwable throwable) {
        MirovelPinValidationError error;
        // A pin validation error passes through unchanged. Otherwise TypedSdkError gives 10000,
        // DataStorageAccessError gives 9024 for storage access, and anything else gives 10000. Every
        // built error keeps the throwable as its cause.
        if (throwable instanceof MirovelPinValidationError) {
            error = (MirovelPinValidationError) throwable;
        } else {
            PinValidationErrorBuilder errorBuilder;
            // The checks run in order, so a throwable that is both a TypedSdkError and a
            // DataStorageAccessError is reported as the policy-fetch failure with 10000.
            if (throwable instanceof TypedSdkError) {
                errorBuilder = new PinValidationErrorBuilder(10000).setMessage("Cannot fetch pin policy.");
            } else {
                errorBuilder = throwable instanceof DataStorageAccessError
                        ? new PinValidationErrorBuilder(9024).setMessage("The data storage could not be accessed.")
                        : new PinValidationErrorBuilder(10000)
                        .setMessage("PIN policy is not available");
            }
            error = new MirovelPinValidationError(errorBuilder.setCause(throwable));
        }
        // The handler runs on whichever thread delivers the error, because this consumer sets no
        // scheduler.
        handler.onError(error);
    }

    public PinValidationErrorConsumer(final MirovelPinValidationHandler handler, final PinValidator policy) {
        this.handler = handler;
        this.policy = policy;
    }
}
