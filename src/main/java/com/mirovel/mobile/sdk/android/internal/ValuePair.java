/*
 * Immutable holder of two values with value equality. Two pairs are equal when both are ValuePair
 * and each side is either null in both or equal by equals. hashCode computes 31*h(first)+h(second)
 * with null as 0, so ("a", null) gives 31*97 = 3007. Type arguments are erased at runtime and play
 * no part in equality.
 */
package com.mirovel.mobile.sdk.android.internal;

public final class ValuePair<F,S> {

  private final F first;
  private final S second;

  public ValuePair(final F first, final S second) {
    this.first = first;
    this.second = second;
  }

  public F getFirst() {
    return this.first;
  }

  public S getSecond() {
    return this.second;
  }

  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (other != null && this.getClass() == other.getClass()) {
      ValuePair pair = (ValuePair) other;
      if (this.first == null) {
        if (pair.first != null) {
          return false;
        }
      } else if (!this.first.equals(pair.first)) {
        return false;
      }
      if (this.second == null) {
        if (pair.second != null) {
          return false;
        }
      } else if (!this.second.equals(pair.second)) {
        return false;
      }

    } else {
      return false;
    }

    return true;
  }

  public int hashCode()  {
    int result = 0;
    result = 31 * result + (this.first == null ? 0 : this.first.hashCode());
    result = 31 * result + (this.second == null ? 0 : this.second.hashCode());
    return result;
  }
}
