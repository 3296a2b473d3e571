/*
 * Error value for the SDK: an error code fixed at construction, a message prefix, an optional
 * cause and empty details; setCause returns the same object, so it chains after the constructor.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class SdkErrorResult implements SdkError2<AuthException> {

  private final int code;
  /**
   * No member of this class changes this prefix, so getMessage returns it unchanged.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  /**
   * Starts as EmptyErrorDetails, so getDetails never returns null.
   */
  private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

  public SdkErrorResult(final int code) {
    this.code = code;
  }

  public SdkErrorResult setCause(final Throwable cause) {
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
