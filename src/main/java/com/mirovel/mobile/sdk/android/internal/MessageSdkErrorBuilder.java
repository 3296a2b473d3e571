/*
 * Builder-style error value carrying a caller-chosen code, a message that defaults to a generic
 * prefix, an optional cause and empty details.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.error.MirovelErrorDetails;

public final class MessageSdkErrorBuilder implements SdkError2<ServerError> {
  private final int code;
  private String message = "The Mirovel SDK has encountered an error: ";
  private Throwable cause;
  private MirovelErrorDetails details = new EmptyErrorDetails();

  public MessageSdkErrorBuilder(final int code) {
    this.code = code;
  }

  /**
   * Replaces the default prefix entirely rather than appending to it; returning this lets setCause
   * follow in the same expression.
   */
  public MessageSdkErrorBuilder setMessage(final String message) {
    this.message = message;
    return this;
  }

  public MessageSdkErrorBuilder setCause(final Throwable cause) {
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
    return details;
  }
}
