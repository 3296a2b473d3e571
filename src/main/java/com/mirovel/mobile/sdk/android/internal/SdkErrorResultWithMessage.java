/*
 * Describes an error whose code is fixed at construction and whose cause can be set by chaining.
 * The message stays the default prefix and the details stay EmptyErrorDetails, since neither has a
 * setter.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class SdkErrorResultWithMessage implements SdkError2<SdkError> {

  private final int code;
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

  public SdkErrorResultWithMessage(final int code) {
    this.code = code;
  }

  /**
   * Returns this for chaining. A cause that is never set leaves getCause returning null.
   */
  public SdkErrorResultWithMessage setCause(final Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
  public int getCode() {
    return code;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public Throwable getCause() {
    return cause;
  }

  @Override
  public MirovelErrorDetails getDetails() {
    return errorDetails;
  }
}
