/*
 * Converts any Throwable from the mobile authentication enrollment flow into a
 * MirovelMobileAuthEnrollmentError. An error already of that type passes through unchanged. A
 * TokenError keeps its code when it is one of four recognised types, a DataStorageAccessError
 * becomes code 9024, and anything else becomes generic code 10000. Each newly built error carries
 * the original throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthEnrollmentError;

import javax.inject.Inject;

public final class EnrollmentErrorMapper {

    @Inject
    public EnrollmentErrorMapper() {
    }

    /**
     * The method is static, so callers need no injected instance. A null error fails every
     * instanceof check and lands in the generic 10000 branch.
     */
    public static MirovelMobileAuthEnrollmentError toEnrollmentError(final Throwable error) {
        if (error instanceof MirovelMobileAuthEnrollmentError) {
            return ((MirovelMobileAuthEnrollmentError) error);
        }

        final MobileAuthEnrollmentErrorBuilder builder;

        if (error instanceof TokenError) {
            // Only 9000, 9001, 9010 and 9017 keep their own code and message.
            switch (((TokenError) error).getErrorType()) {
                case 9000:
                    builder = new MobileAuthEnrollmentErrorBuilder(9000)
                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                case 9001:
                    builder = new MobileAuthEnrollmentErrorBuilder(9001)
                        .setMessage("It is not possible to connect with the Token Server.");
                    break;
                case 9010:
                    builder = new MobileAuthEnrollmentErrorBuilder(9010)
                        .setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to enroll for mobile authentication.");
                    break;
                case 9017:
                    builder = new MobileAuthEnrollmentErrorBuilder(9017)
                        .setMessage("The Mobile authentication feature is disabled in the Token Server configuration.");
                    break;
                // An unrecognised TokenError type, for example 9005, gets the same code and
                // message as the final else branch.
                default:
                    builder = new MobileAuthEnrollmentErrorBuilder(10000)
                        .setMessage("A generic error occurred during mobile authentication enrollment.");
            }
        }
        else if (error instanceof DataStorageAccessError) {
            builder = new MobileAuthEnrollmentErrorBuilder(9024)
                .setMessage("The data storage could not be accessed.");
        }
        else {
            builder = new MobileAuthEnrollmentErrorBuilder(10000)
                .setMessage("A generic error occurred during mobile authentication enrollment.");
        }

        // setCause keeps the original error reachable from the returned error.
        return new MirovelMobileAuthEnrollmentError(builder
            .setCause(error));
    }
}
