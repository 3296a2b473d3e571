/*
 * Turns any failure raised during registration into the public MirovelRegistrationError that
 * callers see, each with a fixed numeric code and a readable message. The single static method
 * lets an existing public error pass through, then picks a branch by the throwable's type and,
 * inside most branches, by that type's own error code. Each branch only fills a
 * RegistrationErrorBuilder, and the one construction at the end attaches the original throwable as
 * cause. Some types use literal codes and others compare against enum getCode values. The class
 * holds no state, so the injected instance and the static call give the same result.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRegistrationError;

import javax.inject.Inject;

/**
 * Maps internal SDK errors to {@link MirovelRegistrationError}.
 */
public final class RegistrationErrorMapper {
    /**
     * This no-argument constructor lets the injector create the mapper; the mapping itself needs
     * no instance.
     */
    @Inject
    public RegistrationErrorMapper() {
    }

    /**
     * Converts any throwable into a MirovelRegistrationError. An existing MirovelRegistrationError
     * is returned unchanged. Everything else gets a public code and message chosen by its concrete
     * type, tested in this order. The first matching instanceof wins, so a class that extends
     * several of these types takes the earliest branch. Reordering the branches can change the
     * reported code.
     */
    public static MirovelRegistrationError toRegistrationError (Throwable throwable) {
        // Returning early keeps an already public error from being wrapped a second time, so its
        // code and cause stay exactly as they were set.
        if (throwable instanceof MirovelRegistrationError) {
            return (MirovelRegistrationError) throwable;
        }

        // The variable is assigned exactly once on every path below, so the compiler's
        // definite-assignment check fails if a new branch forgets to set it.
        RegistrationErrorBuilder errorBuilder;
        // TypedSdkError codes already use the public numbering. 9000, 9001, 9002, 9004, 9005 and
        // 9031 keep their value. Any other value, for example 9003, falls to the generic 10000.
        if (throwable instanceof TypedSdkError) {
            int errorCode = ((TypedSdkError) throwable).getErrorType();
            // 9004, 9005 and 9031 are tested before the switch; their order does not matter,
            // because each code matches at most one test.
            if (errorCode == 9004) {
                errorBuilder = new RegistrationErrorBuilder(9004)
                        .setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. " + "Updating the SDK configuration might also solve the problem.");
            } else {
                if (errorCode == 9005) {
                    errorBuilder = new RegistrationErrorBuilder(9005)
                            .setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                } else {
                    if (errorCode == 9031) {
                        errorBuilder = new RegistrationErrorBuilder(9031)
                                .setMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                    } else {
                        // Only these three codes are passed through by the switch. Anything else,
                        // including zero or a negative code, reaches default.
                        switch (errorCode) {
                            case 9000:
                                errorBuilder = new RegistrationErrorBuilder(9000)
                                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                                break;
                            case 9001:
                                errorBuilder = new RegistrationErrorBuilder(9001)
                                        .setMessage("It is not possible to connect with the Token Server.");
                                break;
                            case 9002:
                                errorBuilder = new RegistrationErrorBuilder(9002)
                                        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                                break;
                            default:
                                // This is the generic fallback for this type; the unmapped
                                // original code is still reachable through the cause attached at
                                // the end.
                                errorBuilder = new RegistrationErrorBuilder(10000)
                                        .setMessage("A generic error occurred during the registration action.");
                                break;
                        }
                    }
                }
            }
        } else if (throwable instanceof RegistrationSdkError) {
            // Registration errors are compared against their enum's getCode values instead of
            // literal numbers, so the public code depends only on which enum constant matches.
            int errorType = ((RegistrationSdkError) throwable).getErrorType();
            // A network connectivity problem maps to 9000 in every branch that checks for it, so
            // callers can treat 9000 the same way whatever the source type.
            if (errorType == RegistrationSdkError.RegistrationErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
                errorBuilder = new RegistrationErrorBuilder(9000)
                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else {
                if (errorType == RegistrationSdkError.RegistrationErrorCode.SERVER_NOT_REACHABLE.getCode()) {
                    errorBuilder = new RegistrationErrorBuilder(9001)
                            .setMessage("It is not possible to connect with the Token Server.");
                } else {
                    // An outdated app gives 9004 and an outdated OS gives 9005, the same public
                    // codes the TypedSdkError branch passes through.
                    if (errorType == RegistrationSdkError.RegistrationErrorCode.OUTDATED_APP.getCode()) {
                        errorBuilder = new RegistrationErrorBuilder(9004)
                                .setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. " + "Updating the SDK configuration might also solve the problem.");
                    } else {
                        if (errorType == RegistrationSdkError.RegistrationErrorCode.OUTDATED_OS.getCode()) {
                            errorBuilder = new RegistrationErrorBuilder(9005)
                                    .setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                        } else {
                            // Every unmatched registration code becomes 9008 with the
                            // configuration message, not the generic 10000 used for unknown types.
                            errorBuilder = new RegistrationErrorBuilder(9008)
                                    .setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
                        }
                    }
                }
            }
        } else if (throwable instanceof AuthSdkError) {
            // Auth errors share the network and server mappings with registration errors and add
            // app integrity (10024) and wrong device time (9031). Any auth code not tested here
            // lands on 9008.
            int errorType = ((AuthSdkError) throwable).getErrorType();
            if (errorType == AuthSdkError.AuthErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
                errorBuilder = new RegistrationErrorBuilder(9000)
                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            } else {
                if (errorType == AuthSdkError.AuthErrorCode.SERVER_NOT_REACHABLE.getCode()) {
                    errorBuilder = new RegistrationErrorBuilder(9001)
                            .setMessage("It is not possible to connect with the Token Server.");
                } else {
                    if (errorType == AuthSdkError.AuthErrorCode.APP_INTEGRITY_FAILURE.getCode()) {
                        // 10024 is produced only by this branch and the InternalSdkError branch.
                        errorBuilder = new RegistrationErrorBuilder(10024)
                                .setMessage("The app integrity check has failed.");
                    } else {
                        if (errorType == AuthSdkError.AuthErrorCode.INVALID_DATETIME.getCode()) {
                            errorBuilder = new RegistrationErrorBuilder(9031)
                                    .setMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                        } else {
                            errorBuilder = new RegistrationErrorBuilder(9008)
                                    .setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
                        }
                    }
                }
            }
        } else if (throwable instanceof SdkInternalError) {
            // Deregistration is checked first here and becomes 9002. After four more tests, the
            // chain ends in 9008 for any other internal code.
            int errorType = ((SdkInternalError) throwable).getErrorType();
            if (errorType == SdkInternalError.ErrorType.DEVICE_DEREGISTERED.getCode()) {
                errorBuilder = new RegistrationErrorBuilder(9002)
                        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else {
                if (errorType == SdkInternalError.ErrorType.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
                    errorBuilder = new RegistrationErrorBuilder(9000)
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                } else {
                    if (errorType == SdkInternalError.ErrorType.SERVER_NOT_REACHABLE.getCode()) {
                        errorBuilder = new RegistrationErrorBuilder(9001)
                                .setMessage("It is not possible to connect with the Token Server.");
                    } else {
                        // Example: an SdkInternalError whose type equals OUTDATED_OS.getCode()
                        // fails the first four tests and yields 9005.
                        if (errorType == SdkInternalError.ErrorType.OUTDATED_APP.getCode()) {
                            errorBuilder = new RegistrationErrorBuilder(9004)
                                    .setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. " + "Updating the SDK configuration might also solve the problem.");
                        } else {
                            if (errorType == SdkInternalError.ErrorType.OUTDATED_OS.getCode()) {
                                errorBuilder = new RegistrationErrorBuilder(9005)
                                        .setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                            } else {
                                errorBuilder = new RegistrationErrorBuilder(9008)
                                        .setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
                            }
                        }
                    }
                }
            }
        } else if (throwable instanceof InternalSdkError) {
            // The first three tests match the SdkInternalError branch (deregistration, network and
            // server). The last two then follow the auth branch with its integrity and time
            // checks, instead of the outdated app and OS checks.
            int errorType = ((InternalSdkError) throwable).getErrorType();
            if (errorType == SdkInternalError.ErrorType.DEVICE_DEREGISTERED.getCode()) {
                errorBuilder = new RegistrationErrorBuilder(9002)
                        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            } else {
                if (errorType == InternalSdkError.InternalErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode()) {
                    errorBuilder = new RegistrationErrorBuilder(9000)
                            .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                } else {
                    if (errorType == InternalSdkError.InternalErrorCode.SERVER_NOT_REACHABLE.getCode()) {
                        errorBuilder = new RegistrationErrorBuilder(9001)
                                .setMessage("It is not possible to connect with the Token Server.");
                    } else {
                        if (errorType == InternalSdkError.InternalErrorCode.APP_INTEGRITY_FAILURE.getCode()) {
                            errorBuilder = new RegistrationErrorBuilder(10024)
                                    .setMessage("The app integrity check has failed.");
                        } else {
                            if (errorType == InternalSdkError.InternalErrorCode.INVALID_DATETIME.getCode()) {
                                errorBuilder = new RegistrationErrorBuilder(9031)
                                        .setMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                            } else {
                                errorBuilder = new RegistrationErrorBuilder(9008)
                                        .setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
                            }
                        }
                    }
                }
            }
        } else if (throwable instanceof CustomIdentityProviderError) {
            // Custom identity provider errors treat 10001 and 100001 alike. Both become 10001 with
            // the configuration message, so the public code alone cannot tell them apart.
            int errorType = ((CustomIdentityProviderError) throwable).getErrorType();
            // Example: type 100001 fails this test and lands on 10001, while type 9001 passes it
            // and reaches the switch, which keeps 9001.
            if (errorType != 10001 && errorType != 100001) {
                if (errorType == 9003) {
                    // 9003 is not passed through. It becomes the generic 10000 but carries the
                    // specific message from ClientErrorMessages.
                    errorBuilder = new RegistrationErrorBuilder(10000).setMessage(ClientErrorMessages.registrationProfileNotAvailableMessage);
                } else {
                    // This is the same pass-through for 9000 to 9002 as the TypedSdkError switch,
                    // with 10000 for any other code.
                    switch (errorType) {
                        case 9000:
                            errorBuilder = new RegistrationErrorBuilder(9000)
                                    .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                            break;
                        case 9001:
                            errorBuilder = new RegistrationErrorBuilder(9001)
                                    .setMessage("It is not possible to connect with the Token Server.");
                            break;
                        case 9002:
                            errorBuilder = new RegistrationErrorBuilder(9002)
                                    .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                            break;
                        default:
                            errorBuilder = new RegistrationErrorBuilder(10000)
                                    .setMessage("A generic error occurred during the registration action.");
                            break;
                    }
                }
            } else {
                // This 10001 carries the registration-failure text, whereas the ClientError branch
                // gives 10001 the feature-disabled text.
                errorBuilder = new RegistrationErrorBuilder(10001)
                        .setMessage("The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured");
            }
        } else if (throwable instanceof ClientError) {
            // Client errors are tested by exclusion. 10001, 10020 and 10021 each get their own
            // message, and 9000 to 9002 and 10015 keep their value. Any other code, for example
            // 10016, becomes 10000.
            int errorType = ((ClientError) throwable).getErrorType();
            if (errorType != 10001) {
                if (errorType != 10020) {
                    if (errorType != 10021) {
                        switch (errorType) {
                            case 9000:
                                errorBuilder = new RegistrationErrorBuilder(9000)
                                        .setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                                break;
                            case 9001:
                                errorBuilder = new RegistrationErrorBuilder(9001)
                                        .setMessage("It is not possible to connect with the Token Server.");
                                break;
                            case 9002:
                                errorBuilder = new RegistrationErrorBuilder(9002)
                                        .setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                                break;
                            default:
                                // 10015 is checked inside default, so it is reached only after
                                // 9000, 9001 and 9002 have failed to match.
                                if (errorType == 10015) {
                                    errorBuilder = new RegistrationErrorBuilder(10015)
                                            .setMessage("The request to the Token Server was invalid. Please verify that the Token Server configuration is correct and that no reverse proxy is interfering with the connection.");
                                } else {
                                    errorBuilder = new RegistrationErrorBuilder(10000)
                                            .setMessage("A generic error occurred during the registration action.");
                                }
                                break;
                        }
                    } else {
                        // 10021 keeps its value and tells the user to retry.
                        errorBuilder = new RegistrationErrorBuilder(10021)
                                .setMessage("The custom registration request has expired. Please try again.");
                    }
                } else {
                    errorBuilder = new RegistrationErrorBuilder(10020)
                            .setMessage("The specified Custom Identity Provider does not exist on the Token Server.");
                }
            } else {
                errorBuilder = new RegistrationErrorBuilder(10001)
                        .setMessage("The custom registration feature is disabled.");
            }
        } else if (throwable instanceof DataStorageAccessError) {
            // Storage access failures carry no sub-code, so every one maps to 9024.
            errorBuilder = new RegistrationErrorBuilder(9024)
                    .setMessage("The data storage could not be accessed.");
        } else {
            // Any other type ends here with the generic 10000. So does a null throwable, because
            // instanceof is false for null.
            errorBuilder = new RegistrationErrorBuilder(10000)
                    .setMessage("A generic error occurred during the registration action.");
        }

        // The original throwable is attached as cause on every path except the early return, so
        // the internal type and code remain reachable from the public error.
        return new MirovelRegistrationError(errorBuilder.setCause(throwable));
    }
}
