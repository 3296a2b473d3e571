/*
 * Converts any Throwable into a CustomIdentityProviderError that carries an error code and a
 * message. An existing CustomIdentityProviderError is returned unchanged. An AuthException is
 * mapped by its error type, and anything else becomes the generic code 10000. Every newly built
 * error gets the original throwable as its cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class AuthErrorMapper
{

  @Inject
  public AuthErrorMapper()
  {
  }

  /**
   * Static, so callers do not need the injected instance. A null input reaches the generic branch,
   * because instanceof is false for null.
   */
  public static CustomIdentityProviderError mapToAuthError(final Throwable error)
  {
    final ErrorBuilder4 b;
    if (error instanceof CustomIdentityProviderError) {
      return (CustomIdentityProviderError) error;
    }
    else if (error instanceof AuthException) {
      // Most listed types keep their own code, but 100002 and 100003 both produce 10001. An
      // unlisted type, for example 42, falls to default and yields 10000.
      switch (((AuthException) error).getErrorType()) {
        case 9000:
          b = new ErrorBuilder4(9000)
              .withMessage("Due to a problem with the device "
                  + "internet connection it was not possible to initiate the requested action.");
          break;

        case 9001:
          b = new ErrorBuilder4(9001)
              .withMessage("It is not possible to connect with the Token Server.");
          break;

        case 9002:
          b = new ErrorBuilder4(9002)
              .withMessage("The device registration was removed from the Token Server. All locally stored data is removed from the device and the user needs to register again.");
          break;

        case 9003:
          b = new ErrorBuilder4(9003)
              .withMessage("The profile for which authentication was requested is no longer available on the Token Server. "
                  + "Therefore, any local data associated to this user profile has also been removed.");
          break;

        case 100000:
          b = new ErrorBuilder4(100000)
              .withMessage("invalid_grant");
          break;

        case 100001:
          b = new ErrorBuilder4(100001)
              .withMessage("unsupported_grant_type");
          break;

        case 100002:
          b = new ErrorBuilder4(10001)
              .withMessage("The Token Server configuration does not allow one of the requested scopes.");
          break;

        case 100003:
          b = new ErrorBuilder4(10001)
              .withMessage("The Token Server configuration is invalid. It must allow the app to perform PIN authentication.");
          break;

        default:
          b = new ErrorBuilder4(10000)
              .withMessage("A generic error occurred during the authentication action.");
          break;
      }
    }
    else {
      b = new ErrorBuilder4(10000)
          .withMessage("A generic error occurred during the authentication action.");
    }

    // In both the AuthException branch and the generic branch, the original throwable is attached
    // as the cause before wrapping.
    return new CustomIdentityProviderError(b.withCause(error));
  }
}
