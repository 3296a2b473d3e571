/*
 * Converts errors raised in the OTP mobile-authentication flow into the public
 * MirovelMobileAuthWithOtpError. mapToOtpError branches first on the throwable's class and then on
 * its numeric error type to choose a public code and message. Anything unmatched falls back to
 * code 10000 with a generic message. Several internal types collapse onto one public code; for
 * example, 100005 becomes 9020 in every typed branch.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelMobileAuthWithOtpError;

import javax.inject.Inject;

public final class OtpErrorMapper {

  /**
   * Maps any throwable to a MirovelMobileAuthWithOtpError. An error that is already of that type
   * is returned unchanged, so mapping twice along a chain does not wrap it again. Every other
   * result keeps the original throwable as its cause.
   */
  public static final MirovelMobileAuthWithOtpError mapToOtpError(Throwable e) {
    MobileAuthWithOtpErrorBuilder errorBuilder;
    if(e instanceof MirovelMobileAuthWithOtpError) {
      return (MirovelMobileAuthWithOtpError)e;
    } else {
      // Registration errors get the widest mapping. Besides the connectivity codes, they also
      // cover removal from the Token Server (9002), profile availability (9003), profile
      // capability (9020) and a missing request (10013).
      if(e instanceof RegistrationError) {
        RegistrationError registrationError = (RegistrationError)e;
        switch(registrationError.getErrorType()) {
          case 9000:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 9002:
            // Only RegistrationError maps 9002. A ServerError or push exception with type 9002
            // falls through to the generic 10000.
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9002)).setMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
            break;
          case 9003:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9003)).setMessage(ClientErrorMessages.mobileAuthProfileNotAvailableMessage);
            break;
          case 9020:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9020)).setMessage("The profile for which mobile authentication was requested is no longer able to handle mobile authentiation");
            break;
          case 10013:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(10013)).setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
            break;
          // The internal disenrolment type 100005 leaves with public code 9020. Callers therefore
          // see the same code as a 9020 registration error, but with the disenrolment message
          // instead of the capability message.
          case 100005:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9020)).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
            break;
          default:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(10000)).setMessage("A generic error occurred during authentication request.");
        }
      } else if(e instanceof ServerError) {
        ServerError serverError = (ServerError)e;
        switch(serverError.getErrorType()) {
          case 9000:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 9020:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9020)).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
            break;
          case 10013:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(10013)).setMessage("The mobile authentication request was not found. Please make sure that the mobile authentication request is available. This might be an indication that your Token Server setup is not complete. Cache replication might not work properly.");
            break;
          // For example, the ServerError built by DisenrolledErrorMapper with type 100005 matches
          // this case and leaves as code 9020 with the disenrolment message.
          case 100005:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9020)).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
            break;
          default:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(10000)).setMessage("A generic error occurred during authentication request.");
        }
      } else if(e instanceof MobileAuthPushException) {
        MobileAuthPushException pushException = (MobileAuthPushException)e;
        switch(pushException.getErrorType()) {
          case 9000:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9000)).setMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
            break;
          case 9001:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9001)).setMessage("It is not possible to connect with the Token Server.");
            break;
          case 100005:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(9020)).setMessage("For security reasons the user has been disenrolled. The keys have been revoked and the user has to enroll again in order to use mobile authentication.");
            break;
          default:
            errorBuilder = (new MobileAuthWithOtpErrorBuilder(10000)).setMessage("A generic error occurred during authentication request.");
        }
      } else if(e instanceof DataStorageAccessError) {
        errorBuilder = (new MobileAuthWithOtpErrorBuilder(9024)).setMessage("The data storage could not be accessed.");
      } else {
        errorBuilder = (new MobileAuthWithOtpErrorBuilder(10000)).setMessage("A generic error occurred during authentication request.");
      }

      MobileAuthWithOtpErrorBuilder builder = errorBuilder.setCause(e);
      return new MirovelMobileAuthWithOtpError(builder);
    }
  }

  /**
   * The class holds no state and mapToOtpError is static, so an injected instance carries nothing
   * beyond access to that method.
   */
  @Inject
  public OtpErrorMapper() {
  }
}
