/*
 * Converts any Throwable into a MirovelImplicitTokenRequestError for the implicit-token flow. The
 * source type is checked first: an error that is already mapped passes through, and TypedSdkError,
 * CustomIdentityProviderError and AuthException are switched on their numeric error types.
 * DataStorageAccessError maps to 9024, and anything else falls back to the generic 10000 error.
 * Every newly built error receives the original throwable through withCause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;

import javax.inject.Inject;

public final class ImplicitTokenErrorMapper {
    @Inject
    public ImplicitTokenErrorMapper() {
    }

    /**
     * Static, so callers do not need the injected instance. A null argument fails every instanceof
     * test and yields the generic 10000 error with a null cause.
     */
    public static MirovelImplicitTokenRequestError toImplicitTokenRequestError(final Throwable error) {
        ImplicitErrorBuilder builder;

        // Checks run in order, so an error matching an earlier branch never reaches a later one.
        // An already-mapped error is returned unchanged, so mapping is idempotent.
        if (error instanceof MirovelImplicitTokenRequestError) {
            return (MirovelImplicitTokenRequestError)error;
        } else if (error instanceof TypedSdkError) {
            // This branch has no 9003 case, so a TypedSdkError of type 9003 becomes the generic
            // 10000 error. The Custom and Auth branches map 9003 to its own code.
            switch (((TypedSdkError)error).getErrorType()) {
                case 9000:
                    builder = new ImplicitErrorBuilder(9000)
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    builder = new ImplicitErrorBuilder(9001)
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    builder = new ImplicitErrorBuilder(9002)
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9004:
                    builder = new ImplicitErrorBuilder(9004)
                            .withMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
                    break;
                case 9005:
                    builder = new ImplicitErrorBuilder(9005)
                            .withMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                    break;
                case 9031:
                    builder = new ImplicitErrorBuilder(9031)
                            .withMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                    break;
                // Any unlisted type, for example 9010, falls back to code 10000 with the generic
                // authentication message.
                default:
                    builder = new ImplicitErrorBuilder(10000)
                            .withMessage("A generic error occurred during the authentication action.");
                    break;
            }
        }
        else if (error instanceof CustomIdentityProviderError) {
            // Codes 9000 to 9003 keep their own number; every other type except 10001 and 100001
            // becomes 10000.
            switch (((CustomIdentityProviderError)error).getErrorType()) {
                case 9000:
                    builder = new ImplicitErrorBuilder(9000)
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    builder = new ImplicitErrorBuilder(9001)
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    builder = new ImplicitErrorBuilder(9002)
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9003:
                    builder = new ImplicitErrorBuilder(9003)
                            .withMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
                    break;
                // Both 10001 and 100001 collapse to 10001 with the scope message. In the
                // AuthException branch, 100001 instead gives "unsupported_grant_type".
                case 10001:
                case 100001:
                    builder = new ImplicitErrorBuilder(10001)
                            .withMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                default:
                    builder = new ImplicitErrorBuilder(10000)
                            .withMessage("A generic error occurred during the authentication action.");
                    break;
            }
        }
        else if (error instanceof AuthException) {
            // The 9000-range codes keep their number, while the four 1000xx codes all become 10001
            // and differ only in message. For example, type 100002 gives 10001 with the scope
            // message, and 100000 gives 10001 with "invalid_grant".
            switch (((AuthException)error).getErrorType()) {
                case 9000:
                    builder = new ImplicitErrorBuilder(9000)
                            .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    builder = new ImplicitErrorBuilder(9001)
                            .withMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9002:
                    builder = new ImplicitErrorBuilder(9002)
                            .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                case 9003:
                    builder = new ImplicitErrorBuilder(9003)
                            .withMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated to this user profile has also been removed.");
                    break;
                case 100000:
                    builder = new ImplicitErrorBuilder(10001)
                            .withMessage("invalid_grant");
                    break;
                case 100001:
                    builder = new ImplicitErrorBuilder(10001)
                            .withMessage("unsupported_grant_type");
                    break;
                case 100002:
                    builder = new ImplicitErrorBuilder(10001)
                            .withMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                case 100003:
                    builder = new ImplicitErrorBuilder(10001)
                            .withMessage("The Token Server configuration is invalid. It must allow the app to perform implicit authentication.");
                    break;
                default:
                    builder = new ImplicitErrorBuilder(10000)
                            .withMessage("A generic error occurred during the authentication action.");
                    break;
            }
        }
        else if (error instanceof DataStorageAccessError) {
            // No error type is read here: every DataStorageAccessError maps to 9024.
            builder = new ImplicitErrorBuilder(9024)
                    .withMessage("The data storage could not be accessed.");
        }
        else {
            // Reached for any other throwable, including null.
            builder = new ImplicitErrorBuilder(10000)
                    .withMessage("A generic error occurred during the authentication action.");
        }

        // builder is set in every branch that reaches this line, so it cannot be unassigned here.
        return new MirovelImplicitTokenRequestError(
                builder.withCause(error)
        );
    }
}
