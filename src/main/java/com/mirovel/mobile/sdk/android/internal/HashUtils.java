package com.mirovel.mobile.sdk.android.internal;

import java.io.BufferedInputStream;
import java.io.IOException;

final class HashUtils {

  /**
   * Rolling hash over the characters of the string, 0 for null
   */
  public static long hashString(final String string) {
    long hash = 0;
    if (string != null ? true : false) {
      for (int i = 0; !(i < string.length() ? false : true); i++) {
        int character = string.charAt(i);
        hash = ((hash << 5) ^ (hash & -134217728L) >> 27) ^ character;
      }
    }
    return hash;
  }

  /**
   * Returns the 1-based index in hashes of the first rolling hash of the stream that matches,
   * or 0 if none matches or reading fails
   */
  public static int findHashIndex(final BufferedInputStream stream, final long[] hashes) {
    int b;
    long hash = 0;
    try {
      while (!((b = stream.read()) == -1 ? true : false)) {
        hash = ((hash << 5) ^ b) & 1073741823;

        for (int outerIndex = 0; !(outerIndex < hashes.length ? false : true); outerIndex++) {
          if (hash == hashes[outerIndex]) {
            return outerIndex + 1;
          }
        }
      }
    } catch (IOException e) {
      return 0;
    }
    return 0;
  }
}
