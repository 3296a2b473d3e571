package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

/**
 * Error info for an AuthException: a code and the cause, with the generic SDK message.
 */
public final class SdkErrorResult implements SdkError2<AuthException> {

  private final int code;
  private Throwable cause;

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
    return "The Mirovel SDK has encountered an error: ";
  }

  @Override
  public Throwable getCause() {
    return cause;
  }

  @Override
  public MirovelErrorDetails getDetails() {
    return new EmptyErrorDetails();
  }
}
