/*
 * Describes an error whose code is fixed at construction, with message and cause set through
 * chained setters. Details always remain the initial EmptyErrorDetails, because no setter replaces
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorResultBuilder implements SdkError2<MobileAuthPushException> {

  private final int code;
  /**
   * This prefix is returned only if setMessage is never called, since setMessage replaces it
   * outright rather than appending to it.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  private MirovelErrorDetails errorDetails = new EmptyErrorDetails();

  public ErrorResultBuilder(final int code) {
    this.code = code;
  }

  public ErrorResultBuilder setMessage(final String message) {
    this.message = message;
    return this;
  }

  public ErrorResultBuilder setCause(final Throwable cause) {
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
