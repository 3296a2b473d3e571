/*
 * Error value with a caller-chosen code, the generic message prefix, an optional cause and empty
 * details.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class SdkErrorWithCode implements SdkError2<ConfigurableMirovelError> {
  private final int code;
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public SdkErrorWithCode(final int code) {
    this.code = code;
  }

  /**
   * Only the cause can be changed after construction; returning this allows chaining straight
   * after the constructor.
   */
  public SdkErrorWithCode setCause(final Throwable throwable) {
    this.cause = throwable;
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
    return details;
  }
}
