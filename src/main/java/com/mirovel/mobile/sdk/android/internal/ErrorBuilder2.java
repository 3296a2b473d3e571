/*
 * Describes an authenticator-deregistration error. It keeps the code given at construction and
 * lets withMessage and withCause set the message and cause in a chain. Its details are always the
 * EmptyErrorDetails assigned at creation.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelAuthenticatorDeregistrationError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorBuilder2 implements SdkError2<MirovelAuthenticatorDeregistrationError> {

  @MirovelAuthenticatorDeregistrationError.AuthenticatorDeregistrationErrorType
  private final int errorType;

  /**
   * Replaced wholesale by withMessage; the default prefix does not survive a custom message.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  /**
   * Null unless withCause supplies one.
   */
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();


  public ErrorBuilder2(@MirovelAuthenticatorDeregistrationError.AuthenticatorDeregistrationErrorType int errorCode) {
    this.errorType = errorCode;
  }

  public final ErrorBuilder2 withMessage(final String message) {
    this.message = message;
    return this;
  }

  public final ErrorBuilder2 withCause(final Throwable exception) {
    this.cause = exception;
    return this;
  }

  @MirovelAuthenticatorDeregistrationError.AuthenticatorDeregistrationErrorType
  @Override
  public final int getCode() {
    return this.errorType;
  }

  @Override
  public final String getMessage() {
    return this.message;
  }

  @Override
  public final Throwable getCause() {
    return this.cause;
  }

  @Override
  public final MirovelErrorDetails getDetails() {
    return details;
  }
}
