/*
 * Describes an implicit-token-request error. The code is fixed at construction, the message and
 * cause are set through chained withMessage and withCause calls, and the details are always the
 * EmptyErrorDetails made at creation.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelImplicitTokenRequestError;

public final class ImplicitErrorBuilder implements SdkError2<MirovelImplicitTokenRequestError> {

  @MirovelImplicitTokenRequestError.ImplicitTokenRequestErrorType
  private final int errorType;

  /**
   * Shown until withMessage replaces it completely; nothing appends to it.
   */
  private String message = "The Mirovel SDK has encountered an error: ";
  /**
   * Remains null when withCause is never called.
   */
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public ImplicitErrorBuilder(@MirovelImplicitTokenRequestError.ImplicitTokenRequestErrorType final int errorCode) {
    this.errorType = errorCode;
  }

  public final ImplicitErrorBuilder withMessage(final String message) {
    this.message = message;
    return this;
  }

  public final ImplicitErrorBuilder withCause(final Throwable exception) {
    this.cause = exception;
    return this;
  }

  @Override
  @MirovelImplicitTokenRequestError.ImplicitTokenRequestErrorType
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
    return details;
  }
}
