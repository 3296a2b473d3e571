/*
 * Converts internal failures into MirovelMobileAuthenticationError values that carry a numeric
 * code and a user-facing message. An existing public error is returned unchanged. Otherwise the
 * code is chosen by the throwable's class and, for three classes, by its getErrorType value. The
 * generic 10000 error is used when nothing matches.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthenticationError;

import javax.inject.Inject;

/**
 * Maps any Throwable raised during mobile authentication to the public
 * MirovelMobileAuthenticationError and keeps the original as the cause.
 */
public final class MobileAuthenticationErrorMapper {

  /**
   * The class has no state; an injected instance adds nothing to the static mapping.
   */
  @Inject
  public MobileAuthenticationErrorMapper() {}

  public static MirovelMobileAuthenticationError toMobileAuthenticationError(final Throwable throwable) {
    // Returning a public error as it is keeps it from being wrapped inside another error with
    // itself as the cause.
    if (throwable instanceof MirovelMobileAuthenticationError) {
      return (MirovelMobileAuthenticationError) throwable;
    }

    // Declared final without a value, so every branch below must assign it exactly once, and the
    // compiler checks this.
    final AuthenticationErrorBuilder2 errorBuilder;

    // The instanceof checks run in order, so a throwable that matches more than one of these
    // classes takes the first branch.
    if (throwable instanceof RegistrationError) {
      switch (((RegistrationError) throwable).getErrorType()) {
        case 9000:
          errorBuilder = new AuthenticationErrorBuilder2(9000)
              .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          errorBuilder = new AuthenticationErrorBuilder2(9001)
              .withMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          errorBuilder = new AuthenticationErrorBuilder2(9002)
              .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9003:
          errorBuilder = new AuthenticationErrorBuilder2(9003)
              .withMessage(ClientErrorMessages.mobileAuthProfileNotAvailableMessage);
          break;
        case 9020:
          errorBuilder = new AuthenticationErrorBuilder2(9020)
              .withMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
          break;
        // Example: a RegistrationError of type 100005 yields code 9020 with the revoked-keys
        // message, while type 9020 itself gets the "no longer able" message under the same code.
        case 100005:
          errorBuilder = new AuthenticationErrorBuilder2(9020)
              .withMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
          break;
        case 9021:
          errorBuilder = new AuthenticationErrorBuilder2(9021)
              .withMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
          break;
        case 10015:
          errorBuilder = new AuthenticationErrorBuilder2(10015)
              .withMessage("A generic error occurred during authentication request.");
          break;
        case 10013:
          errorBuilder = new AuthenticationErrorBuilder2(10013)
              .withMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. " +
                  "This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
          break;
        // Any other type, such as 9004, falls back to code 10000 with the generic message.
        default:
          errorBuilder = new AuthenticationErrorBuilder2(10000)
              .withMessage("A generic error occurred during authentication request.");
          break;
      }
    }
    else if (throwable instanceof ServerError) {
      // ServerError recognises fewer types than RegistrationError: 9002, 9003 and 9021 are not
      // listed here and end in the 10000 default. Both 9020 and 100005 get the disenrollment
      // message under code 9020.
      switch (((ServerError) throwable).getErrorType()) {
        case 9000:
          errorBuilder = new AuthenticationErrorBuilder2(9000)
              .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          errorBuilder = new AuthenticationErrorBuilder2(9001)
              .withMessage("It is not possible to connect with the Token Server.");
          break;
        case 9020:
          errorBuilder = new AuthenticationErrorBuilder2(9020)
              .withMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
          break;
        case 100005:
          errorBuilder = new AuthenticationErrorBuilder2(9020)
              .withMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
          break;
        case 10013:
          errorBuilder = new AuthenticationErrorBuilder2(10013)
              .withMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. " +
                  "This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
          break;
        default:
          errorBuilder = new AuthenticationErrorBuilder2(10000)
              .withMessage("A generic error occurred during authentication request.");
          break;
      }
    }
    else if (throwable instanceof MobileAuthPushException) {
      // Only 9000, 9001 and 100005 are recognised here; for example, type 9020 becomes code 10000.
      switch (((MobileAuthPushException) throwable).getErrorType()) {
        case 9000:
          errorBuilder = new AuthenticationErrorBuilder2(9000)
              .withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          errorBuilder = new AuthenticationErrorBuilder2(9001)
              .withMessage("It is not possible to connect with the Token Server.");
          break;
        case 100005:
          errorBuilder = new AuthenticationErrorBuilder2(9020)
              .withMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
          break;
        default:
          errorBuilder = new AuthenticationErrorBuilder2(10000)
              .withMessage("A generic error occurred during authentication request.");
          break;
      }
    }
    else if (throwable instanceof DataStorageAccessError) {
      // A storage failure maps to 9024 without any further inspection of the throwable.
      errorBuilder = new AuthenticationErrorBuilder2(9024)
          .withMessage("The data storage could not be accessed.");
    }
    else {
      // Covers every other Throwable, including plain runtime exceptions.
      errorBuilder = new AuthenticationErrorBuilder2(10000)
          .withMessage("A generic error occurred during authentication request.");
    }

    // Every path except the early return passes the input throwable to withCause before wrapping
    // it in the public error.
    return new MirovelMobileAuthenticationError(errorBuilder.withCause(throwable));
  }
}
