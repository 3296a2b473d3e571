/*
 * Acts as an RxJava error Consumer that converts whatever a stream fails with into the SDK's
 * public device-authentication error. An existing MirovelDeviceAuthenticationError is forwarded
 * unchanged. Otherwise the throwable is tested against seven SDK error types in a fixed order, and
 * the first match decides the mapping, so if one type extends another, the earlier check wins.
 * Within a type, the numeric error type is compared with that type's enum codes, or switched on
 * raw values for two of them. The chosen builder gets a code and a fixed message, and the original
 * throwable is attached as cause before the handler's onError.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelDeviceAuthenticationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelDeviceAuthenticationError;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Turns any failure into a single MirovelDeviceAuthenticationError and passes it to the handler.
 * Every branch below ends with a builder, so exactly one onError call happens per failure.
 */
final class DeviceAuthenticationErrorConsumer implements Consumer {

    /**
     * Receives each converted error through onError at the end of accept.
     */
    private final MirovelDeviceAuthenticationHandler handler;

    private final DeviceAuthenticator deviceAuthenticator;

    public DeviceAuthenticationErrorConsumer(MirovelDeviceAuthenticationHandler handler, DeviceAuthenticator deviceAuthenticator) {
        this.handler = handler;
        this.deviceAuthenticator = deviceAuthenticator;
    }

    @Override
    public final void accept(Object obj) {
        // Errors arrive as Object, and a non-Throwable item fails this cast with
        // ClassCastException before the handler is reached.
        Throwable throwable = (Throwable)obj;
        MirovelDeviceAuthenticationError deviceAuth;
        // An error already of the public type keeps its own code, message and cause. Only the
        // branches below build a new error.
        if (throwable instanceof MirovelDeviceAuthenticationError) {
            deviceAuth = (MirovelDeviceAuthenticationError)throwable;
        } else {
            DeviceAuthenticationErrorBuilder errorBuilder;
            int errorType;
            // Each comparison reuses the local code, which is reassigned first, so every test uses
            // the enum constant named beside it. For RegistrationSdkError, four codes are
            // recognised and any other type falls to 9008 with the registration-failure message.
            if (throwable instanceof RegistrationSdkError) {
                errorType = ((RegistrationSdkError)throwable).getErrorType();
                int code = RegistrationSdkError.RegistrationErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode();
                String message;
                if (errorType == code) {
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    // Connectivity maps to 9000 with this same message in every family that
                    // inspects a type.
                    errorBuilder = new DeviceAuthenticationErrorBuilder(9000);
                    errorBuilder = errorBuilder.withMessage(message);
                } else {
                    code = RegistrationSdkError.RegistrationErrorCode.SERVER_NOT_REACHABLE.getCode();
                    if (errorType == code) {
                        // An unreachable server maps to 9001 in every family that inspects a type.
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        errorBuilder = errorBuilder.withMessage("It is not possible to connect with the Token Server.");
                    } else {
                        code = RegistrationSdkError.RegistrationErrorCode.OUTDATED_APP.getCode();
                        if (errorType == code) {
                            message = "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.";
                            errorBuilder = new DeviceAuthenticationErrorBuilder(9004);
                            errorBuilder = errorBuilder.withMessage(message);
                        } else {
                            // Example: a RegistrationSdkError whose getErrorType() equals
                            // OUTDATED_OS.getCode() fails the three earlier tests and ends here as
                            // 9005, with the message asking for an OS update.
                            code = RegistrationSdkError.RegistrationErrorCode.OUTDATED_OS.getCode();
                            if (errorType == code) {
                                message = "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.";
                                errorBuilder = new DeviceAuthenticationErrorBuilder(9005);
                                errorBuilder = errorBuilder.withMessage(message);
                            } else {
                                message = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                                errorBuilder = new DeviceAuthenticationErrorBuilder(9008);
                                errorBuilder = errorBuilder.withMessage(message);
                            }
                        }
                    }
                }
            } else if (throwable instanceof AuthSdkError) {
                errorType = ((AuthSdkError)throwable).getErrorType();
                int code = AuthSdkError.AuthErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode();
                String message;
                if (errorType == code) {
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    errorBuilder = new DeviceAuthenticationErrorBuilder(9000);
                    errorBuilder = errorBuilder.withMessage(message);
                } else {
                    code = AuthSdkError.AuthErrorCode.SERVER_NOT_REACHABLE.getCode();
                    if (errorType == code) {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        errorBuilder = errorBuilder.withMessage("It is not possible to connect with the Token Server.");
                    } else {
                        code = AuthSdkError.AuthErrorCode.APP_INTEGRITY_FAILURE.getCode();
                        if (errorType == code) {
                            // Example: an AuthSdkError whose type equals
                            // APP_INTEGRITY_FAILURE.getCode() becomes 10024 with the integrity
                            // message. InternalSdkError maps its own integrity code the same way.
                            errorBuilder = new DeviceAuthenticationErrorBuilder(10024);
                            errorBuilder = errorBuilder.withMessage("The app integrity check has failed.");
                        } else {
                            code = AuthSdkError.AuthErrorCode.INVALID_DATETIME.getCode();
                            if (errorType == code) {
                                message = "The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.";
                                errorBuilder = new DeviceAuthenticationErrorBuilder(9031);
                                errorBuilder = errorBuilder.withMessage(message);
                            } else {
                                message = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                                errorBuilder = new DeviceAuthenticationErrorBuilder(9008);
                                errorBuilder = errorBuilder.withMessage(message);
                            }
                        }
                    }
                }
            } else if (throwable instanceof TypedSdkError) {
                errorType = ((TypedSdkError)throwable).getErrorType();
                switch (errorType) {
                    case 9000: {
                        String connectivityProblemMsg = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9000);
                        errorBuilder = errorBuilder.withMessage(connectivityProblemMsg);
                        break;
                    }
                    case 9001: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        String serverNotReachableMsg = "It is not possible to connect with the Token Server.";
                        errorBuilder = errorBuilder.withMessage(serverNotReachableMsg);
                        break;
                    }
                    // 9002 passes through with the deregistration message. The
                    // RegistrationSdkError and AuthSdkError branches have no deregistration test,
                    // so they never produce 9002.
                    case 9002: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9002);
                        String deviceDeregisteredMsg = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                        errorBuilder = errorBuilder.withMessage(deviceDeregisteredMsg);
                        break;
                    }
                    case 9004: {
                        String message = "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.";
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9004);
                        errorBuilder = errorBuilder.withMessage(message);
                        break;
                    }
                    case 9005: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9005);

                        String message = "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.";
                        errorBuilder = errorBuilder.withMessage(message);
                        break;
                    }
                    // Example: a TypedSdkError of type 9031 yields 9031 with the date-time
                    // message.
                    case 9031: {
                        String message = "The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.";
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9031);
                        errorBuilder = errorBuilder.withMessage(message);
                        break;
                    }
                    default: {
                        // Unlisted values such as 9008 or 10024 land here as 10000. Unlike the
                        // enum-based families, whose fallback is 9008, this switch never produces
                        // 9008.
                        errorBuilder = new DeviceAuthenticationErrorBuilder(10000);
                        String message = "A generic error occurred during the authentication action.";
                        errorBuilder = errorBuilder.withMessage(message);
                        break;
                    }
                }
            } else if (throwable instanceof SdkInternalError) {
                errorType = ((SdkInternalError)throwable).getErrorType();
                int code = SdkInternalError.ErrorType.NETWORK_CONNECTIVITY_PROBLEM.getCode();
                String message;
                if (errorType == code) {
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    errorBuilder = new DeviceAuthenticationErrorBuilder(9000);
                    errorBuilder = errorBuilder.withMessage(message);
                } else {
                    code = SdkInternalError.ErrorType.SERVER_NOT_REACHABLE.getCode();
                    if (errorType == code) {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        errorBuilder = errorBuilder.withMessage("It is not possible to connect with the Token Server.");
                    } else {
                        code = SdkInternalError.ErrorType.OUTDATED_APP.getCode();
                        if (errorType == code) {
                            message = "The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.";
                            errorBuilder = new DeviceAuthenticationErrorBuilder(9004);
                            errorBuilder = errorBuilder.withMessage(message);
                        } else {
                            code = SdkInternalError.ErrorType.OUTDATED_OS.getCode();
                            if (errorType == code) {
                                message = "The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.";
                                errorBuilder = new DeviceAuthenticationErrorBuilder(9005);
                                errorBuilder = errorBuilder.withMessage(message);
                            } else {
                                code = SdkInternalError.ErrorType.DEVICE_DEREGISTERED.getCode();
                                if (errorType == code) {
                                    errorBuilder = new DeviceAuthenticationErrorBuilder(9002);
                                    String deviceDeregisteredMsg = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                                    errorBuilder = errorBuilder.withMessage(deviceDeregisteredMsg);
                                } else {
                                    message = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                                    errorBuilder = new DeviceAuthenticationErrorBuilder(9008);
                                    errorBuilder = errorBuilder.withMessage(message);
                                }
                            }
                        }
                    }
                }
            } else if (throwable instanceof InternalSdkError) {
                errorType = ((InternalSdkError)throwable).getErrorType();
                int code = InternalSdkError.InternalErrorCode.NETWORK_CONNECTIVITY_PROBLEM.getCode();
                String message;
                if (errorType == code) {
                    message = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                    errorBuilder = new DeviceAuthenticationErrorBuilder(9000);
                    errorBuilder = errorBuilder.withMessage(message);
                } else {
                    code = InternalSdkError.InternalErrorCode.SERVER_NOT_REACHABLE.getCode();
                    if (errorType == code) {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        errorBuilder = errorBuilder.withMessage("It is not possible to connect with the Token Server.");
                    } else {
                        code = InternalSdkError.InternalErrorCode.DEVICE_DEREGISTERED.getCode();
                        if (errorType == code) {
                            errorBuilder = new DeviceAuthenticationErrorBuilder(9002);
                            String deviceDeregisteredMsg = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                            errorBuilder = errorBuilder.withMessage(deviceDeregisteredMsg);
                        } else {
                            code = InternalSdkError.InternalErrorCode.APP_INTEGRITY_FAILURE.getCode();
                            if (errorType == code) {
                                errorBuilder = new DeviceAuthenticationErrorBuilder(10024);
                                errorBuilder = errorBuilder.withMessage("The app integrity check has failed.");
                            } else {
                                code = InternalSdkError.InternalErrorCode.INVALID_DATETIME.getCode();
                                if (errorType == code) {
                                    message = "The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.";
                                    errorBuilder = new DeviceAuthenticationErrorBuilder(9031);
                                    errorBuilder = errorBuilder.withMessage(message);
                                } else {
                                    message = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                                    errorBuilder = new DeviceAuthenticationErrorBuilder(9008);
                                    errorBuilder = errorBuilder.withMessage(message);
                                }
                            }
                        }
                    }
                }
            } else if (throwable instanceof CustomIdentityProviderError) {
                errorType = ((CustomIdentityProviderError)throwable).getErrorType();
                switch (errorType) {
                    case 9000: {
                        String connectivityProblemMsg = "Due to a problem with the device internet connection it was not possible to initiate the requested action.";
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9000).withMessage(connectivityProblemMsg);
                        break;
                    }
                    case 9001: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9001);
                        String serverNotReachableMsg = "It is not possible to connect with the Token Server.";
                        errorBuilder = errorBuilder.withMessage(serverNotReachableMsg);
                        break;
                    }
                    case 9002: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(9002);
                        String deviceDeregisteredMsg = "The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.";
                        errorBuilder = errorBuilder.withMessage(deviceDeregisteredMsg);
                        break;
                    }
                    case 10001: {
                        String errorMsg = "The device could not be registered with the Token Server, verify that the SDK configuration, Token Server configuration and security features are correctly configured";
                        errorBuilder = new DeviceAuthenticationErrorBuilder(10001);
                        errorBuilder = errorBuilder.withMessage(errorMsg);
                        break;
                    }
                    // Any value outside the four cases, including 9004, 9005 or 9031, becomes the
                    // generic 10000.
                    default: {
                        errorBuilder = new DeviceAuthenticationErrorBuilder(10000);
                        String message = "A generic error occurred during the authentication action.";
                        errorBuilder = errorBuilder.withMessage(message);
                        break;
                    }
                }
            } else if (throwable instanceof DataStorageAccessError) {
                errorBuilder = new DeviceAuthenticationErrorBuilder(9024);
                String message = "The data storage could not be accessed.";
                errorBuilder = errorBuilder.withMessage(message);
            } else {
                String genericErrorMsg = "A generic error occurred during the authentication action.";
                errorBuilder = new DeviceAuthenticationErrorBuilder(10000);
                errorBuilder = errorBuilder.withMessage(genericErrorMsg);
            }
            // Every wrapped path attaches the original throwable as cause, so the handler can
            // still reach the underlying failure and its stack trace.
            errorBuilder = errorBuilder.withCause(throwable);
            // Every branch of the if chain assigns errorBuilder, which Java's definite-assignment
            // rule checks before this use.
            deviceAuth = new MirovelDeviceAuthenticationError(errorBuilder);
        }
        // Runs once per accept, on whichever thread delivers the error, since the consumer does no
        // scheduling of its own.
        this.handler.onError(deviceAuth);
    }
}
