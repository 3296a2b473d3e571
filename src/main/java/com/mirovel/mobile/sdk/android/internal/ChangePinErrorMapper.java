/*
 * Sorts a Throwable from the change PIN flow by its runtime type and, for typed errors, by its
 * numeric error type, then builds a MirovelChangePinError from a ChangePinErrorInfoBuilder. The
 * static toChangePinError does all the work, and the injectable constructor holds no state. Typed
 * SDK errors and identity provider errors each have their own code table, storage access failures
 * get one fixed code, and any other error becomes the generic code 10000.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;

import javax.inject.Inject;

/**
 * Turns any failure from the change PIN flow into an MirovelChangePinError with a numeric code, a
 * message and the original throwable as cause.
 */
public final class ChangePinErrorMapper {

    @Inject
    public ChangePinErrorMapper() {

    }

    /**
     * The instanceof checks run in order, so an input that is already a MirovelChangePinError is
     * returned as is and never wrapped twice; a null input matches none of them and takes the
     * final generic branch.
     */
    public static MirovelChangePinError toChangePinError(final Throwable it) {
        ChangePinErrorInfoBuilder changePinErrorInfoBuilder;
        if (it instanceof MirovelChangePinError) {
            return (MirovelChangePinError) it;
        } else if (it instanceof TypedSdkError) {
            // Error types missing from this table take the default, so the same number can map
            // differently by error class: a TypedSdkError of type 10001 becomes 10000 here, while
            // a CustomIdentityProviderError of type 10001 keeps 10001.
            switch (((TypedSdkError) it).getErrorType()) {
                // Listed codes pass through unchanged, each with a fixed message; for example type
                // 9031 stays 9031 and carries the device clock message.
                case 9000:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9000))
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9001))
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9002))
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the "
                                    + "device and the user needs to register again.");
                    break;
                case 9004:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9004))
                            .withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user "
                                    + "must update the application. Updating the SDK configuration might also solve the problem.");
                    break;
                case 9005:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9005))
                            .withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to "
                                    + "update the OS.");
                    break;
                case 9031:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9031))
                            .withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                    break;
                default:
                    // Code 10000 and this message match the final else branch, so an unrecognised
                    // typed error looks the same to callers as an unknown exception type.
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(10000))
                            .withMessage("A generic error occurred during the change PIN action.");
                    break;
            }
        } else if (it instanceof CustomIdentityProviderError) {
            switch (((CustomIdentityProviderError) it).getErrorType()) {
                // Both 10001 and 100001 become code 10001, so callers cannot tell the two source
                // values apart from the code alone.
                case 10001:
                case 100001:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(10001))
                            .withMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                case 9000:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9000))
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9001))
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9002))
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the "
                                    + "device and the user needs to register again.");
                    break;
                // 9003 is kept only for identity provider errors, and its text comes from
                // ClientErrorMessages.
                case 9003:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9003))
                            .withMessage(ClientErrorMessages.changePinProfileNotAvailableMessage);
                    break;
                default:
                    changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(10000))
                            .withMessage("A generic error occurred during the change PIN action.");
                    break;
            }
        } else if (it instanceof DataStorageAccessError) {
            // Storage access failures always map to 9024, without inspecting the error any
            // further.
            changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(9024))
                    .withMessage("The data storage could not be accessed.");
        } else {
            changePinErrorInfoBuilder = (new ChangePinErrorInfoBuilder(10000))
                    .withMessage("A generic error occurred during the change PIN action.");
        }

        // Every branch except the pass-through ends here, where the input is attached as the cause
        // so the underlying failure travels with the mapped error.
        return new MirovelChangePinError(changePinErrorInfoBuilder.withCause(it));
    }

}
