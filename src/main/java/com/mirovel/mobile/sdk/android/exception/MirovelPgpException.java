/*
 * Unchecked exception holding a message and, through the two-argument constructor, a wrapped
 * cause.
 */
package com.mirovel.mobile.sdk.android.exception;

public class MirovelPgpException extends RuntimeException {

  public MirovelPgpException(String message, Throwable cause) {
    super(message, cause);
  }

  public MirovelPgpException(String message) {
    super(message);
  }
}
