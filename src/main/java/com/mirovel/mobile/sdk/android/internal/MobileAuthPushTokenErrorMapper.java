/*
 * Converts any Throwable from the push-token refresh flow into a
 * MirovelRefreshMobileAuthPushTokenError with a numeric code and message, always keeping the
 * original throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelRefreshMobileAuthPushTokenError;

import javax.inject.Inject;

public final class MobileAuthPushTokenErrorMapper {

  @Inject
  public MobileAuthPushTokenErrorMapper() {}

  public static MirovelRefreshMobileAuthPushTokenError toRefreshPushTokenError(final Throwable throwable) {
    // An error that is already of the target type is returned as is, so mapping the same error
    // twice adds no extra wrapping.
    if (throwable instanceof MirovelRefreshMobileAuthPushTokenError) {
      return (MirovelRefreshMobileAuthPushTokenError)throwable;
    }

    RefreshPushTokenErrorBuilder builder;

    // Five error types from CustomAuthenticatorError keep their own code; for example type 9023
    // becomes code 9023 with the disenrollment message.
    if (throwable instanceof CustomAuthenticatorError) {
      switch (((CustomAuthenticatorError)throwable).getErrorType()) {
        case 9001:
          builder = new RefreshPushTokenErrorBuilder(9001)
              .withMessage("It is not possible to connect with the Token Server.");
          break;
        case 9023:
          builder = new RefreshPushTokenErrorBuilder(9023)
              .withMessage("The token has already been enrolled by other device. Mobile authentication with push "
                  + "has been disenrolled for all users on this device.");
          break;
        case 9002:
          builder = new RefreshPushTokenErrorBuilder(9002)
              .withMessage("The device registration was removed from the Token Server. All locally stored data is removed "
                  + "from the device and the user needs to register again.");
          break;
        case 9021:
          builder = new RefreshPushTokenErrorBuilder(9021)
              .withMessage("The device is not enrolled for mobile authentication with push.");
          break;
        case 9000:
          builder = new RefreshPushTokenErrorBuilder(9000)
              .withMessage("Due to a problem with the device internet connection it was not possible to initiate the "
                  + "requested action.");
          break;
        // Any other type, such as 9999, falls back to the generic code 10000.
        default:
          builder = new RefreshPushTokenErrorBuilder(10000)
              .withMessage("A generic error occurred during mobile authentication token refresh update.");
      }
    } else {
      // Storage access failures are the only non-custom errors given a specific code, 9024; every
      // other throwable gets the generic 10000.
      if (throwable instanceof DataStorageAccessError) {
        builder = new RefreshPushTokenErrorBuilder(9024)
            .withMessage("The data storage could not be accessed.");
      } else {
        builder = new RefreshPushTokenErrorBuilder(10000)
            .withMessage("A generic error occurred during mobile authentication token refresh update.");
      }
    }

    // The builder is finished here, after the branch that picked it, so every path attaches the
    // original throwable as the cause.
    return new MirovelRefreshMobileAuthPushTokenError(builder.withCause(throwable));
  }
}
