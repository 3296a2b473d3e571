/*
 * Base checked exception that holds an int code and a details object beside the message and cause.
 * Subclasses return the code from getErrorType.
 */
package com.mirovel.mobile.sdk.android.handlers.error;

public abstract class MirovelError extends Exception {

  private final MirovelErrorDetails errorDetails;
  /**
   * Final and protected: subclasses return it directly, and it cannot change after construction.
   */
  protected final int errorType;

  public MirovelError(final int errorType, final MirovelErrorDetails errorDetails, final String message, final Throwable cause) {
    super(message, cause);
    this.errorType = errorType;
    this.errorDetails = errorDetails;
  }

  public MirovelErrorDetails getErrorDetails() {
    return errorDetails;
  }

  public abstract int getErrorType();

}
