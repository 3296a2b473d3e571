/*
 * Compares dotted three-part version strings numerically, part by part, and ignores any non-digit
 * suffix on the patch part.
 */
package com.mirovel.mobile.sdk.android.internal;

import javax.inject.Inject;

public final class VersionComparator {

  /**
   * @param oldVersion version to check
   * @param newVersion version to compare against
   * @return true when oldVersion is empty or lower than newVersion
   */
  public static boolean isOlderVersion(String oldVersion, String newVersion) {
    // Only oldVersion is null-checked here. A null newVersion throws NullPointerException from the
    // later calls on it.
    if(oldVersion == null) {
      throw new IllegalArgumentException("Version number cannot be null");
    } else {
      if(oldVersion.equals("") && newVersion.equals("")) {
        throw new IllegalArgumentException("Both versions names cannot be empty");
      }

      // An empty oldVersion counts as older without newVersion being parsed at all. For example,
      // ("", "1.0.0") returns true.
      if(oldVersion.isEmpty()) {
        return true;
      } else {
        int[] oldParts = parseVersion(oldVersion);
        int[] newParts = parseVersion(newVersion);

       return isOlderVersionArray(oldParts, newParts);
      }
    }
  }

  private static boolean isOlderVersionArray(int[] oldVersion, int[] newVersion) {
    // Parts are compared from major to patch, and the first difference decides. For example,
    // 1.2.10 against 1.3.0 returns true at the minor part, while equal versions return false.
    for(int i = 0, partCount = 3; i < partCount; ++i) {
      int oldVersionElement = oldVersion[i];
      int newVersionElement = newVersion[i];
      if(oldVersionElement < newVersionElement) {
        return true;
      }

      if(oldVersionElement > newVersionElement) {
        return false;
      }
    }

    return false;
  }

  private static int[] parseVersion(String version) {
    String[] parts = version.split("\\.");
    int[] numbers = new int[3];
    int partCount = parts.length;
    if(partCount != 3) {
      throw new IllegalArgumentException("Incorrect version name: " + version);
    } else {
      // Strip any non-digit suffix from the patch part
      parts[2] = parts[2].replaceAll("\\D+", "");

      // Only the patch part is cleaned, so 1.2.3-beta parses as 1, 2, 3. A letter in the major or
      // minor part, or a patch with no digits such as 1.2.beta, throws NumberFormatException.
      for(int i = 0; i < 3; ++i) {
        numbers[i] = Integer.parseInt(parts[i]);
      }

      return numbers;
    }
  }

  @Inject
  public VersionComparator() {
  }
}
