/*
 * Error value with the fixed code 9024, a default message prefix and empty details; only the cause
 * can be changed, and setCause returns the same object so it can be chained.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class GenericSdkError implements SdkError2<DataStorageAccessError> {
  private final int code = 9024;
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public GenericSdkError setCause(Throwable throwable) {
    this.cause = throwable;
    return this;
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

  @Override
  public int getCode() {
    return code;
  }
}
