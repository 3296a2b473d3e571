/*
 * Wraps the given bit flags as an IntValueHolder value.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class SessionOptions extends IntValueHolder {

  public SessionOptions(final int position, final int bitFlags) {
    super(bitFlags);
  }
}
