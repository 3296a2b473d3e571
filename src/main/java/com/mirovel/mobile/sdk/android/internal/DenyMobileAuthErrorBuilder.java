/*
 * Describes a deny-with-push error for the SDK. It has a fixed error code set at construction,
 * plus a message and a cause that can be set by chaining withMessage and withCause. Details are
 * always an EmptyErrorDetails, because nothing reassigns that private field.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelDenyMobileAuthWithPushRequestError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class DenyMobileAuthErrorBuilder implements SdkError2<MirovelDenyMobileAuthWithPushRequestError> {

  @MirovelDenyMobileAuthWithPushRequestError.DenyMobileAuthWithPushRequestErrorType
  private final int errorType;

  /**
   * Default text used until withMessage is called; withMessage replaces it entirely rather than
   * appending to it.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  /**
   * Stays null unless withCause is called.
   */
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public DenyMobileAuthErrorBuilder(@MirovelDenyMobileAuthWithPushRequestError.DenyMobileAuthWithPushRequestErrorType final int errorCode) {
    this.errorType = errorCode;
  }

  public final DenyMobileAuthErrorBuilder withMessage(final String message) {
    this.message = message;
    return this;
  }

  public final DenyMobileAuthErrorBuilder withCause(final Throwable exception) {
    this.cause = exception;
    return this;
  }

  @Override
  @MirovelDenyMobileAuthWithPushRequestError.DenyMobileAuthWithPushRequestErrorType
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
