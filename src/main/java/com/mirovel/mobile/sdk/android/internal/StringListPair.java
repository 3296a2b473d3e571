/*
 * Value holder that keeps two string lists beside the int passed to IntValueHolder; the first
 * constructor argument is not stored. Both accessors also update two static counters shared by
 * every instance, so calls from different objects or threads affect one another.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.util.List;

public final class StringListPair extends IntValueHolder {
  private static int sequence = 1;
  private static int lastIndex = 0;
  private final List<String> firstValues;
  private final List<String> secondValues;

  public StringListPair(int unusedValue, int value, List<String> firstValues, List<String> secondValues) {
    super(value);
    this.firstValues = firstValues;
    this.secondValues = secondValues;
  }

  public final List<String> firstValues() {
    // Returns the stored list reference itself, so a caller's changes to it are visible to every
    // later reader.
    int i = StringListPair.sequence + 93;
    int i1 = StringListPair.lastIndex = i % 128;
    int i2 = i % 2;
    List<String> firstValues = this.firstValues;
    int i3 = i1 + 92 - 1;
    StringListPair.sequence = i3 % 128;
    int i4 = i3 % 2;
    return firstValues;
  }

  // Throws a NullPointerException when the counter is odd
  public final List<String> secondValues() {
    int i = StringListPair.sequence + 99;
    StringListPair.lastIndex = i % 128;
    if (i % 2 == 0) {
      return this.secondValues;
    }
    try {
      ((StringListPair) null).superHashCode();
      throw null;
    }
    catch(Throwable throwable) {
      throw throwable;
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
