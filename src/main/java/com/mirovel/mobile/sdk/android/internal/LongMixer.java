/*
 * Static bit-mixing helpers whose branches depend on three static counters, level, carry and
 * phase. Every method reads or updates these counters, so a result can depend on earlier calls.
 * mixBits folds a long into an int. modPowLong maps a long to a non-negative BigInteger and raises
 * it with modPow, using an exponent and a modulus parsed as hexadecimal from decodeString.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.view.ViewConfiguration;

import java.math.BigInteger;

/**
 * Helps to mix long value into int
 */
public class LongMixer extends NativeLibraryLoader {

  /**
   * The counters are shared across all calls, and the modulo 128 updates keep level and carry in
   * the range 0 to 127.
   */
  private static int level = 1;
  private static int carry;
  private static int phase = 141;

  /**
   * Mixes both hi and low bits of passed long
   */
  static int mixBits(final long value) {
    // With level at 1, next is 64, which is even, so the high 32 bits are used. An odd next
    // instead uses the value shifted left by 5 and XORed with the mask.
    final int next = level + 63;
    carry = next % 128;
    // The two masks are bitwise complements, so in the even branch each result bit comes from
    // exactly one of the low word or the high word.
    return (int) value & 0xaa55aa55
        | (next % 2 == 0 ? (int) (value >> 32) & 0x55aa55aa : (int) (value << 5) ^ 0x55aa55aa);
  }

  static long modPowLong(final long value) {
    final BigInteger bigInteger;
    carry = (level + 17) % 128;
    if (value < 0) {
      final int next = carry + 53;
      level = next % 128;
      // When next is odd, the sign bit is cleared and 2^63 is added back, which gives the unsigned
      // reading of the value: -1 becomes 2^64 - 1.
      bigInteger = BigInteger.valueOf((next % 2 == 0) ? (value / Long.MAX_VALUE)
          : (value & Long.MAX_VALUE))
          .subtract(
              BigInteger.valueOf(Long.MIN_VALUE));
    } else {
      bigInteger = BigInteger.valueOf(value);
      carry = (level + 69) % 128;
    }
    // longValue keeps only the low 64 bits of the modPow result.
    final long longValue = bigInteger.modPow(
        new BigInteger(decodeString(201 - Color.blue(0), ImageFormat.getBitsPerPixel(0) + 11,
            2 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(), 16),
        new BigInteger(decodeString(212 - ((android.os.Process.getThreadPriority(0) + 20) >> 6),
            (ViewConfiguration.getScrollBarSize() >> 8) + 18,
            9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), "").intern(), 16))
        .longValue();
    level = (carry + 55) % 128;
    return longValue;
  }

  /**
   * Shifts each character by the offset and rotates the result left by rotation
   */
  private static String decodeString(final int aChar, final int dataLength, final int rotation, final String data) {
    final char[] chars = data.toCharArray();
    final char[] newChars = new char[dataLength];
    // Each of the first dataLength characters of data is shifted by adding aChar and subtracting
    // phase.
    for (int index = 0; !(index < newChars.length ? false : true); index++) {
      level = (carry + 49) % 128;
      newChars[index] = (char) (chars[index] + aChar);
      newChars[index] = (char) (newChars[index] - phase);
    }
    // A rotation of zero or less returns the shifted characters unrotated.
    if ((rotation > 0 ? false : true) == true) {
      return new String(newChars);
    }
    // The characters are rotated left by rotation: with a rotation of 2, abcde becomes cdeab.
    final char[] tmp = new char[dataLength];
    System.arraycopy(newChars, 0, tmp, 0, tmp.length);
    System.arraycopy(tmp, 0, newChars, newChars.length - rotation, rotation);
    System.arraycopy(tmp, rotation, newChars, 0, newChars.length - rotation);
    return new String(newChars);
  }
}
