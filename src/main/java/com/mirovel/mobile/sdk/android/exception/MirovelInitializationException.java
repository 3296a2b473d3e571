/*
 * Unchecked exception that takes a message, optionally with the throwable that caused it.
 */
package com.mirovel.mobile.sdk.android.exception;

public class MirovelInitializationException extends RuntimeException {

  public MirovelInitializationException(String message, Throwable cause) {
    super(message, cause);
  }

  /**
   * getCause() returns null for instances built this way.
   */
  public MirovelInitializationException(String message) {
    super(message);
  }
}
