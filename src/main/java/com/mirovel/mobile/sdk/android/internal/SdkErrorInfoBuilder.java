/*
 * Collects an integer error code, a message and an optional cause for a registration error and
 * exposes them through SdkError2; setMessage and setCause return this so calls chain.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class SdkErrorInfoBuilder implements SdkError2<RegistrationError> {

  private final int errorType;
  /**
   * setMessage replaces this default prefix outright; cause stays null unless setCause is called.
   */
  private String message = "The Lumora SDK has encountered an error: ";
  private Throwable cause;
  /**
   * Never reassigned here, so getDetails returns the EmptyErrorDetails made with this builder.
   */
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public SdkErrorInfoBuilder(final int errorType) {
    this.errorType = errorType;
  }

  public final SdkErrorInfoBuilder setMessage(final String message) {
    this.message = message;
    return this;
  }

  public final SdkErrorInfoBuilder setCause(final Throwable cause) {
    this.cause = cause;
    return this;
  }

  @Override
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
    return this.details;
  }
}
