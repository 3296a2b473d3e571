/*
 * Checked exception for storage failures, optionally wrapping an underlying cause.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

public final class StorageException extends Exception {

  public StorageException() {
    super();
  }

  public StorageException(final Throwable cause) {
    super(cause);
  }
}
