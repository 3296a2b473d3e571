/*
 * Checks a PIN, given as a char array, against a PinPolicy and reports the outcome through the
 * handler instead of returning or throwing. validate runs the policy checks in a fixed order. It
 * calls onError with a coded MirovelPinValidationError for the first failed check, or onSuccess
 * when all of them pass.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelPinValidationHandler;
import com.mirovel.mobile.sdk.android.handlers.error.MirovelPinValidationError;

public final class PinValidator2 {
  private final PinPolicy pinPolicy;

  public PinValidator2(final PinPolicy pinPolicy) {
    this.pinPolicy = pinPolicy;
  }

  public final void validate(final char[] pinString, final MirovelPinValidationHandler callback) {
    // Must come first because every later check reads the policy.
    if (pinPolicy == null) {
      callback.onError(new MirovelPinValidationError(new PinValidationErrorBuilder(10000).setMessage("PIN policy is not available")));
      return;
    }
    if (isWrongLength(pinString)) {
      callback.onError(new MirovelPinValidationError(new PinValidationErrorBuilder(9014).setMessage("The length of the provided PIN is invalid.")));
      return;
    }
    if (hasSequence(pinString)) {
      callback.onError(new MirovelPinValidationError(new PinValidationErrorBuilder(9012).setMessage("Provided PIN contains a not allowed sequence.")));
      return;
    }
    if (hasTooManySimilarDigits(pinString)) {
      callback.onError(new MirovelPinValidationError(new PinValidationErrorBuilder(9013).setMessage("Provided PIN contains too many similar digits.")));
      return;
    }
    if (isBlacklisted(pinString)) {
      callback.onError(new MirovelPinValidationError(new PinValidationErrorBuilder(9011).setMessage("Provided PIN was marked as blacklisted on the Token Server.")));
      return;
    }
    callback.onSuccess();
  }

  private boolean isWrongLength(final char[] pinChars) {
    return pinChars.length != pinPolicy.getLength();
  }

  private boolean isBlacklisted(final char[] pinChars) {
    return pinPolicy.isBlacklisted(pinChars);
  }

  /**
   * Counts how often each digit value appears. With a maximum of 2, "1211" gives the ones counts
   * of 1, 2 and then 3, so the third 1 fails the check. A character outside 0 to 9 ends the check
   * with false.
   */
  private boolean hasTooManySimilarDigits(final char[] pinChars) {
    int[] digits = new int[10];
    for (int digit : pinChars) {
      int val = Character.getNumericValue(digit);
      if (val < 0 || val > 9) {
        return false;
      }
      int count = digits[val] + 1;
      if (count > pinPolicy.getMaxSimilarDigits()) {
        return true;
      }
      digits[val] = count;
    }
    return false;
  }

  /**
   * Treats the PIN as a sequence when every neighbouring pair of digits differs by the same step
   * of plus or minus 1 or 2. "1234" and "8642" match, while "1235" (steps 1, 1, 2) and "1212"
   * (alternating steps) do not.
   */
  private boolean hasSequence(char[] pinChars) {
    if (pinPolicy.isSequencesAllowed()) {
      return false;
    }
    int lastDiff = 0;
    for (int i = 0; i < pinChars.length - 1; i++) {
      int a = pinChars[i];
      int av = Character.getNumericValue(a);
      if (av < 0 || av > 9) {
        return false;
      }
      int b = pinChars[i + 1];
      int bv = Character.getNumericValue(b);
      if (bv < 0 || bv > 9) {
        return false;
      }
      int diff = av - bv;
      if (diff > 2 || diff < -2 || diff == 0) {
        // only steps of 1 or 2 between neighbouring digits count as a sequence
        return false;
      }
      if (lastDiff == 0) {
        lastDiff = diff;
      } else if (lastDiff != diff) {
        return false;
      }
    }
    return true;
  }
}
