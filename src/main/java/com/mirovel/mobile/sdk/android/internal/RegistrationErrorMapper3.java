/*
 * Maps failures from authenticator registration and deregistration into one registration error
 * type that carries a numeric code, a fixed message and the original throwable as its cause. An
 * error already of that type is returned unchanged. Otherwise the throwable's class selects one of
 * three error-type switches or a fixed code, and any error type that a switch does not list falls
 * back to code 10000. The method is static; the @Inject constructor only lets an injector create
 * instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorRegistrationError;

import javax.inject.Inject;

/**
 * Turns any throwable into an MirovelAuthenticatorRegistrationError whose code depends on both the
 * throwable's class and its error type.
 */
public final class RegistrationErrorMapper3 {
    @Inject
    public RegistrationErrorMapper3() {
        super();
    }

    /**
     * Example: a TypedSdkError with error type 9003 has no case in the first switch, so it becomes
     * code 10000. A CustomIdentityProviderError with 9003 gets code 9003 and the
     * profile-not-available message.
     */
    public static MirovelAuthenticatorRegistrationError toRegistrationError(final Throwable throwable) {
        if (throwable instanceof MirovelAuthenticatorRegistrationError) {
            // Returned as is, without wrapping, so mapping twice does not nest causes.
            return (MirovelAuthenticatorRegistrationError) throwable;
        }
        final AuthenticatorRegistrationErrorBuilder cause;
        // The instanceof checks run in order, so a throwable matching several of these classes
        // takes the first matching branch.
        if (throwable instanceof TypedSdkError) {
            switch (((TypedSdkError) throwable).getErrorType()) {
                // default is written first, but Java still tries every case label, so it only
                // catches error types that are not listed.
                default: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
                    break;
                }
                case 9031: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9031).setMessage("The date time used by the device is incorrect. Please check the time and time zone configuration on the device and sync them if necessary.");
                    break;
                }
                case 9005: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9005).setMessage("The Token Server does not allow this application to run on the current OS version. Instruct the user to update the OS.");
                    break;
                }
                case 9004: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9004).setMessage("The Token Server denotes that the current app is no longer valid and can no longer be used. The end-user must update the application. Updating the SDK configuration might also solve the problem.");
                    break;
                }
                // 9000, 9001 and 9002 map to the same code and message in each of the three
                // switches.
                case 9002: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                }
                case 9001: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
                    break;
                }
                case 9000: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                }
            }
        } else if (throwable instanceof CustomIdentityProviderError) {
            switch (((CustomIdentityProviderError) throwable).getErrorType()) {
                default: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
                    break;
                }
                case 9003: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9003).setMessage(ClientErrorMessages.authenticatorRegistrationProfileNotAvailableMessage);
                    break;
                }
                case 9002: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                }
                case 9001: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
                    break;
                }
                case 9000: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                }
                // Both 100001 and 10001 become code 10001, so callers cannot tell them apart
                // afterwards.
                case 100001:
                case 10001: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10001).setMessage("The Token Server configuration does not allow one of the requested scopes.");
                    break;
                }
            }
        } else if (throwable instanceof ConfigurableMirovelError) {
            // Only this branch yields 10004, 10007, 10017, 9010 and 9015; the same values in the
            // other two classes fall to 10000.
            switch (((ConfigurableMirovelError) throwable).getErrorType()) {
                default: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
                    break;
                }
                case 10017: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10017).setMessage("The Token Server configuration does not allow you to use custom authenticators. Enable custom authentication for the current application in the Token Server configuration to allow custom authenticator usage.");
                    break;
                }
                case 10007: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10007).setMessage("The given authenticator is not registered and can therefore not be deregistered.");
                    break;
                }
                case 10004: {
                    cause = new AuthenticatorRegistrationErrorBuilder(10004).setMessage("The given authenticator is already registered and can therefore not be registered again.");
                    break;
                }
                case 9015: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9015).setMessage("The authenticator that you tried to use is invalid. It may not exist, please verify whether you have supplied the correct authenticator.");
                    break;
                }
                case 9010: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9010).setMessage("No user is currently authenticated, possibly due to the fact that the access token has expired. A user must be authenticated in order to register/deregister authenticator.");
                    break;
                }
                case 9002: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9002).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
                    break;
                }
                case 9001: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9001).setMessage("It is not possible to connect with the Token Server.");
                    break;
                }
                case 9000: {
                    cause = new AuthenticatorRegistrationErrorBuilder(9000).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
                    break;
                }
            }
        } else if (throwable instanceof DataStorageAccessError) {
            // Storage access failures always get 9024, whatever else they carry.
            cause = new AuthenticatorRegistrationErrorBuilder(9024).setMessage("The data storage could not be accessed.");
        } else {
            // Any other throwable, including plain runtime exceptions, falls back to 10000.
            cause = new AuthenticatorRegistrationErrorBuilder(10000).setMessage("A generic error occurred during authenticator registration/deregistration.");
        }
        // Every constructed error keeps the original throwable as its cause; only the early return
        // skips this step.
        return new MirovelAuthenticatorRegistrationError(cause.setCause(throwable));
    }
}
