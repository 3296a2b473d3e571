/*
 * Holds one int given at construction and returns it from getValue.
 */
package com.mirovel.mobile.sdk.android.internal;

public class IntValueHolder {

  /**
   * Starts at 1: (1 + 14 - 1) % 2 is 0, which differs from 1, so getValue returns the stored
   * value.
   */
  private static int flowState = 1;

  private final int value;

  public IntValueHolder(final int value) {
    this.value = value;
  }

  public final int getValue() {
    int state = IntValueHolder.flowState;
    // The static state is never changed, so this branch is always taken.
    if (((state + 14 - 1) % 2 != 0 ? 1 : 0) != 1) {
      final int value = this.value;
      state += 91;
      final int parity = state % 2;
      return value;
    }
    try {
      ((IntValueHolder) null).superHashCode();
      throw null;
    } catch (final Throwable e) {
      throw e;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
