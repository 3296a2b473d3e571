/*
 * Holds fixed user-facing error texts as interface constants, so any class in or importing this
 * package can read them. Most of the strings come from two templates. One names a request handler
 * the client was not initialized with. The other names an operation whose profile is gone from the
 * Token Server. Two further messages describe a mismatch between one-step and two-step
 * registration actions. Every string is built once, when the interface is initialized.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface ClientErrorMessages {

    /**
     * Every handler message fills the same template. This one reads "MirovelClient has not been
     * initialized with MirovelBrowserRegistrationRequestHandler implementation".
     */
    String browserRegistrationHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelBrowserRegistrationRequestHandler");

    String createPinHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelCreatePinRequestHandler");

    String pinAuthenticationHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelPinAuthenticationRequestHandler");

    String fingerprintAuthenticationHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelFingerprintAuthenticationRequestHandler");

    String customAuthenticationHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelCustomAuthenticationRequestHandler");

    /**
     * Push authentication has one handler message per variant: the plain push handler, then the
     * PIN, fingerprint and custom push handlers.
     */
    String mobileAuthWithPushHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelMobileAuthWithPushRequestHandler");

    String mobileAuthWithPushPinHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelMobileAuthWithPushPinRequestHandler");

    String mobileAuthWithPushFingerprintHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelMobileAuthWithPushFingerprintRequestHandler");

    String mobileAuthWithPushCustomHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelMobileAuthWithPushCustomRequestHandler");

    /**
     * OTP-based mobile authentication names its own handler interface in the same template.
     */
    String mobileAuthWithOtpHandlerMessage = String.format("MirovelClient has not been initialized with %s implementation",
            "MirovelMobileAuthWithOtpRequestHandler");

    /**
     * The operation name fills the slot after "for which", giving "The profile for which
     * registration was requested is no longer available on the Token Server...". The same sentence
     * is repeated below for change PIN, deregistration, authenticator registration and mobile
     * authentication.
     */
    String registrationProfileNotAvailableMessage =
            String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to "
                    + "this user profile has also been removed.",
                    "registration");

    /**
     * This message and the next are mirror images. This one covers a two-step action supplied
     * where one-step was expected, and the next covers the reverse.
     */
    String oneStepRegistrationMismatchMessage =
            "The IdentityProvider that you tried to use is invalid. The expected registration action is one-step (MirovelCustomRegistrationAction) but "
                    + "two-step (MirovelCustomTwoStepRegistrationAction) was provided";

    String twoStepRegistrationMismatchMessage =
            "The IdentityProvider that you tried to use is invalid. The expected registration action is two-step "
                    + "(MirovelCustomTwoStepRegistrationAction) but one-step (MirovelCustomRegistrationAction) was provided";

    String changePinProfileNotAvailableMessage =
            String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to "
                    + "this user profile has also been removed.",
                    "change PIN");

    String deregistrationProfileNotAvailableMessage =
            String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to "
                    + "this user profile has also been removed.",
                    "deregistration");

    String authenticatorRegistrationProfileNotAvailableMessage =
            String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to "
                    + "this user profile has also been removed.",
                    "authenticator registration");

    String mobileAuthProfileNotAvailableMessage =
            String.format("The profile for which %s was requested is no longer available on the Token Server. Therefore, any local data associated to "
                    + "this user profile has also been removed.",
                    "mobile authentication");
}
