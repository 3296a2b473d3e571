/*
 * Mutable description of a change-PIN failure. The type code is fixed at construction, message and
 * cause are set through chained withMessage and withCause calls, and the SdkError2 getters expose
 * them.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelChangePinError;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class ChangePinErrorInfoBuilder implements SdkError2<MirovelChangePinError> {

  private final @MirovelChangePinError.ChangePinErrorType int errorType;
  /**
   * Used only when withMessage is never called; withMessage replaces this prefix entirely rather
   * than appending to it.
   */
  private String message = "The Lumora SDK has encountered an error: ";
  private Throwable cause;

  /**
   * No setter exists, so getDetails always returns this EmptyErrorDetails.
   */
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public ChangePinErrorInfoBuilder(@MirovelChangePinError.ChangePinErrorType final int errorType) {
    this.errorType = errorType;
  }

  public final ChangePinErrorInfoBuilder withMessage(final String message) {
    this.message = message;
    return this;
  }

  public final ChangePinErrorInfoBuilder withCause(final Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
  public final @MirovelChangePinError.ChangePinErrorType int getCode() {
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
    return this.details;
  }
}
