/*
 * An SDK error value with a fixed code, a default message prefix, empty details and an optional
 * cause. setThrowable returns the same instance so it can be chained after the constructor, as in
 * new ErrorInfo(code).setThrowable(e).
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ErrorInfo implements SdkError2<TokenError> {

  private final int code;
  /**
   * Neither message nor details is reassigned anywhere in this class, so getMessage returns this
   * text and getDetails returns an EmptyErrorDetails.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  private MirovelErrorDetails details = new EmptyErrorDetails();
  private Throwable throwable;

  public ErrorInfo(final int code) {
    this.code = code;
  }

  public ErrorInfo setThrowable(final Throwable cause) {
    this.throwable = cause;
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
    // Returns null until setThrowable has been called.
    return throwable;
  }

  @Override
  public MirovelErrorDetails getDetails() {
    return details;
  }
}
