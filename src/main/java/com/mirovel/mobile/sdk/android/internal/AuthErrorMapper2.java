/*
 * Converts any throwable into a CustomAuthorizationError. One that already is one passes through
 * unchanged. An AuthException with code 9000 to 9003 keeps that code and gets that code's fixed
 * message. Everything else becomes code 10000 with a generic message, and in each case the
 * original throwable becomes the cause.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class AuthErrorMapper2 {

  /**
   * Injectable, although mapError is static and needs no instance.
   */
  @Inject
  public AuthErrorMapper2() {
  }

  public static CustomAuthorizationError mapError(Throwable error) {
    if (error instanceof CustomAuthorizationError) {
      return (CustomAuthorizationError) error;
    }

    ErrorResultBuilder2 builder;
    if (error instanceof AuthException) {
      switch (((AuthException) error).getErrorType()) {
        case 9000:
          builder = new ErrorResultBuilder2(9000).withMessage("Due to a problem with the device internet connection it was not possible to initiate the requested action.");
          break;
        case 9001:
          builder = new ErrorResultBuilder2(9001).withMessage("It is not possible to connect with the Token Server.");
          break;
        case 9002:
          builder = new ErrorResultBuilder2(9002)
              .withMessage("The device registration was removed from the Token Server. " +
                  "All locally stored data is removed from the device and the user needs to register again.");
          break;
        case 9003:
          builder = new ErrorResultBuilder2(9003)
              .withMessage("The profile for which authentication was requested is no longer available on the Token Server. Therefore, any local data associated " +
                  "to this user profile has also been removed.");
          break;
        // Any other AuthException code, for example 9005, falls back to 10000, the same as a
        // non-AuthException.
        default:
          builder = new ErrorResultBuilder2(10000).withMessage("A generic error occurred during the authentication action.");
          break;
      }
    } else {
      builder = new ErrorResultBuilder2(10000).withMessage("A generic error occurred during the authentication action.");
    }

    // Keeps the original throwable as the cause so its details can still be reached.
    return new CustomAuthorizationError(builder.withCause(error));
  }
}
