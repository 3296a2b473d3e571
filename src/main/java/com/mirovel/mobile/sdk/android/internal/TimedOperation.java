/*
 * Holds a single int in IntValueHolder, taken from the constructor's s argument.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class TimedOperation extends IntValueHolder {

  public TimedOperation(final int i, final int s) {
    super(s);
  }
}
