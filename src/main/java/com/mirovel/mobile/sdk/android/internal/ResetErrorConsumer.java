/*
 * Sorts reset failures by type: a TypedSdkError is mapped by its error type, a
 * DataStorageAccessError becomes 9024, and any other throwable becomes the generic 10000, with the
 * original kept as the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelResetHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelResetError;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Maps any failure of the reset chain to a MirovelResetError and always passes it to the handler.
 */
final class ResetErrorConsumer implements Consumer<Throwable> {
    private final MirovelResetHandler handler;
    private final ResetAppManager resetApp;

    public ResetErrorConsumer(final MirovelResetHandler handler, final ResetAppManager resetApp) {
        this.handler = handler;
        this.resetApp = resetApp;
    }

    public void accept(final Throwable throwable) {
        MirovelResetError error;
        // A MirovelResetError is forwarded unchanged, and no extra cause is attached to it.
        if (throwable instanceof MirovelResetError) {
            error = (MirovelResetError) throwable;
        } else {
            ResetErrorBuilder builder;
            if (throwable instanceof TypedSdkError) {
                int errorType = ((TypedSdkError) throwable).getErrorType();
                // Only 9000, 9001, 9002, 9004, 9005 and 9031 are listed; for example, a
                // TypedSdkError of type 9003 is unlisted and yields code 10000 with the generic
                // reset message.
                switch (errorType) {
                    case 9000:
                        builder = new ResetErrorBuilder(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                        break;
                    case 9001:
                        builder = new ResetErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.");
                        break;
                    case 9002:
                        builder = new ResetErrorBuilder(9002).withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                        break;
                    // The default sits mid-switch, but Java still applies it only to unlisted
                    // types, so the 9004, 9005 and 9031 cases below it are reached normally.
                    default:
                        builder = new ResetErrorBuilder(10000).withMessage("A generic error occurred during reset action.");
                        break;
                    case 9004:
                        builder = new ResetErrorBuilder(9004).withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
                        break;
                    case 9005:
                        builder = new ResetErrorBuilder(9005).withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                        break;
                    // As the last case, 9031 ends the switch without a break; a case added after
                    // it would receive fall-through from here.
                    case 9031:
                        builder = new ResetErrorBuilder(9031).withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                }
            } else if (throwable instanceof DataStorageAccessError) {
                // A storage access failure gets code 9024 whatever its details.
                builder = new ResetErrorBuilder(9024).withMessage("The data storage could not be accessed.");
            } else {
                // Any throwable that is neither a TypedSdkError nor a DataStorageAccessError, such
                // as a plain RuntimeException, gets the generic 10000.
                builder = new ResetErrorBuilder(10000).withMessage("A generic error occurred during reset action.");
            }

            // The original throwable is attached as the cause on every mapped path.
            ResetErrorBuilder errorBuilder = builder.withCause(throwable);
            error = new MirovelResetError(errorBuilder);
        }

        // ResetAppManager subscribes this consumer after observeOn(mainThread), so the handler is
        // called on the Android main thread.
        handler.onError(error);
    }
}
