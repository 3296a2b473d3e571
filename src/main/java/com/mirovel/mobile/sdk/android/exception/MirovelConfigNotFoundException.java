/*
 * Unchecked exception that carries a message together with the throwable that caused it.
 */
package com.mirovel.mobile.sdk.android.exception;

public class MirovelConfigNotFoundException extends RuntimeException {

  public MirovelConfigNotFoundException(String message, Throwable cause) {
    super(message, cause);
  }
}
