/*
 * Turns a failure from the deny-push chain into a MirovelDenyMobileAuthWithPushRequestError and
 * reports it to the handler. RegistrationError and ServerError are mapped by error type through
 * two separate switches, DataStorageAccessError becomes 9024, and any other throwable becomes the
 * generic 10000. Every error built here keeps the original throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDenyMobileAuthWithPushRequestHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Converts any failure from resolving or denying a push request into
 * MirovelDenyMobileAuthWithPushRequestError and always hands it to the handler.
 */
final class DenyPushErrorConsumer implements Consumer<Throwable> {

    private final MirovelDenyMobileAuthWithPushRequestHandler handler;
    private final PushRequestDenier denier;

    public DenyPushErrorConsumer(final MirovelDenyMobileAuthWithPushRequestHandler handler, final PushRequestDenier denier) {
        this.handler = handler;
        this.denier = denier;
    }

    public void accept(final Throwable throwable) {
        MirovelDenyMobileAuthWithPushRequestError error;
        // An error that already has the public type is forwarded unchanged, and no new cause is
        // attached to it.
        if (throwable instanceof MirovelDenyMobileAuthWithPushRequestError) {
            error = (MirovelDenyMobileAuthWithPushRequestError) throwable;
        } else {
            DenyMobileAuthErrorBuilder builder;
            // RegistrationError is tested before ServerError, so an instance of both types would
            // use this switch.
            if (throwable instanceof RegistrationError) {
                int errorType = ((RegistrationError) throwable).getErrorType();
                switch (errorType) {
                    case 9000:
                        builder = new DenyMobileAuthErrorBuilder(9000)
                                .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                        break;
                    case 9001:
                        builder = new DenyMobileAuthErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.");
                        break;
                    case 9002:
                        builder = new DenyMobileAuthErrorBuilder(9002).withMessage(
                                "The device registration was removed from the Token Server. All locally stored data is removed from the device " +
                                        "and the user needs to register again.");
                        break;
                    case 9003:
                        builder = new DenyMobileAuthErrorBuilder(9003).withMessage("The profile for which %s was requested is no longer available on the Token Server. " +
                                "Therefore, any local data associated to this user profile has also been removed.");
                        break;
                    // Although it sits mid-switch, Java applies this branch only to types that no
                    // case lists; for example, a RegistrationError of type 9031 yields code 10000
                    // with the generic message.
                    default:
                        builder = new DenyMobileAuthErrorBuilder(10000).withMessage("A generic error occurred when denying mobile authentication with push request");
                        break;
                    // Both 9020 and 100005 produce code 9020, so the public error never carries
                    // 100005; for example, a RegistrationError of type 100005 becomes code 9020
                    // with the disenrolment message and keeps the RegistrationError as its cause.
                    case 9020:
                    case 100005:
                        builder = new DenyMobileAuthErrorBuilder(9020).withMessage("For security reasons the user has been disenrolled. The keys have been revoked " +
                                "and the user has to enroll again in order to use mobile authentication.");
                        break;
                    case 9021:
                        builder = new DenyMobileAuthErrorBuilder(9021).withMessage("The user is not enrolled for mobile authentication.");
                        break;

                    // An explicit 10000 yields the same code and message as the default branch.
                    case 10000:
                        builder = new DenyMobileAuthErrorBuilder(10000).withMessage("A generic error occurred when denying mobile authentication with push request");
                        break;
                    case 10013:
                        builder = new DenyMobileAuthErrorBuilder(10013).withMessage("The mobile authentication request was not found. Please make sure that the " +
                                "mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might " +
                                "not work properly.");
                        break;
                    case 10015:
                        builder = new DenyMobileAuthErrorBuilder(10015).withMessage("The request to the Token Server was invalid. Please verify that the Token Server " +
                                "configuration is correct and that no reverse proxy is interfering with the connection.");
                        break;

                }
            } else if (throwable instanceof ServerError) {
                int errorType = ((ServerError) throwable).getErrorType();
                // This switch lists fewer types than the RegistrationError one, so a ServerError
                // of type 9002, 9003, 9021 or 10015 falls to the generic 10000.
                switch (errorType) {
                    case 9000:
                        builder = new DenyMobileAuthErrorBuilder(9000)
                                .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                        break;
                    case 9001:
                        builder = new DenyMobileAuthErrorBuilder(9001).withMessage("It is not possible to connect with the Token Server.");
                        break;
                    case 9020:
                    case 100005:
                        builder = new DenyMobileAuthErrorBuilder(9020).withMessage("For security reasons the user has been disenrolled. The keys have been revoked " +
                                "and the user has to enroll again in order to use mobile authentication.");
                        break;
                    // 10002 and 100000 are folded into code 10000 with the generic message.
                    case 10000:
                    case 10002:
                    case 100000:
                        builder = new DenyMobileAuthErrorBuilder(10000).withMessage("A generic error occurred when denying mobile authentication with push request");
                        break;

                    case 10013:
                        builder = new DenyMobileAuthErrorBuilder(10013).withMessage("The mobile authentication request was not found. Please make sure that the " +
                                "mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might " +
                                "not work properly.");
                        break;

                    default:
                        builder = new DenyMobileAuthErrorBuilder(10000).withMessage("A generic error occurred when denying mobile authentication with push request");
                        break;
                }
            } else if (throwable instanceof DataStorageAccessError) {
                // A storage access failure maps to 9024 whatever its details.
                builder = new DenyMobileAuthErrorBuilder(9024).withMessage("The data storage could not be accessed.");
            } else {
                // Any throwable of another type gets code 10000 with the generic message.
                builder = new DenyMobileAuthErrorBuilder(10000).withMessage("A generic error occurred when denying mobile authentication with push request");
            }

            // The original throwable is attached as the cause on every mapped path, so the handler
            // can still reach its type and stack trace.
            DenyMobileAuthErrorBuilder errorWithCause = builder.withCause(throwable);
            error = new MirovelDenyMobileAuthWithPushRequestError(errorWithCause);
        }

        // PushRequestDenier subscribes this consumer after observeOn(mainThread), so onError
        // reaches the handler on the Android main thread.
        handler.onError(error);
    }
}
