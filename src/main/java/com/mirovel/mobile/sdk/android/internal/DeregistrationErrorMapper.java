/*
 * Converts a Throwable from the deregister flow into a MirovelDeregistrationError through a
 * DeregistrationErrorBuilder that carries a code, a message and the input as cause. Authorization
 * errors are mapped by their numeric type, storage access errors get 9024, an existing
 * MirovelDeregistrationError is returned unchanged, and any other error becomes 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeregistrationError;

import javax.inject.Inject;

public final class DeregistrationErrorMapper {

    @Inject
    public DeregistrationErrorMapper() {

    }

    public static MirovelDeregistrationError toDeregistrationError(final Throwable throwable) {
        DeregistrationErrorBuilder deregistrationErrorInfoBuilder;
        if (throwable instanceof MirovelDeregistrationError) {
            return (MirovelDeregistrationError) throwable;
        } else if (throwable instanceof CustomAuthorizationError) {
            // Connection failures do not keep their own codes: types 9000 and 9001 both become
            // 10003, the same code as the default, and only the message tells them apart. For
            // example, a type 9001 error yields 10003 with the Token Server connection text.
            switch (((CustomAuthorizationError) throwable).getErrorType()) {
                case 9000:
                    deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(10003))
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(10003))
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(9002))
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the "
                                    + "device and the user needs to register again.");
                    break;
                case 9003:
                    deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(9003))
                            .withMessage(ClientErrorMessages.deregistrationProfileNotAvailableMessage);
                    break;
                // Any other authorization error type, for example 9031, is reported as 10003 with
                // the message saying the user was removed on the device but not on the server.
                default:
                    deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(10003))
                            .withMessage("The user was only deregistered on the device. The device registration has not been removed on the "
                                    + "server-side due to a connection problem. This does not pose a problem but you might want to inform the end-user "
                                    + "as he might be able to see that he/she is still registered through a web portal.");
            }
        } else if (throwable instanceof DataStorageAccessError) {
            deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(9024))
                    .withMessage("The data storage could not be accessed.");
        } else {
            // Errors of any other class, including a TypedSdkError, are not inspected and get the
            // generic code 10000.
            deregistrationErrorInfoBuilder = (new DeregistrationErrorBuilder(10000))
                    .withMessage("A generic error occurred during the deregister action.");
        }

        return new MirovelDeregistrationError(deregistrationErrorInfoBuilder.withCause(throwable));
    }

}
