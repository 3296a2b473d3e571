package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.os.Build;

/**
 * Checks that the SDK runs on a real device rather than an emulator. Returns the challenge it is
 * given when the check passes and a different value when it fails.
 */
final class EnvironmentChecks {

  private EnvironmentChecks() {
  }

  static int checkEnvironment(final Context context, final int challenge) {
    return isEmulator() ? ~challenge : challenge;
  }

  private static boolean isEmulator() {
    return Build.FINGERPRINT.startsWith("generic")
        || Build.FINGERPRINT.startsWith("unknown")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("Android SDK built for")
        || Build.MANUFACTURER.contains("Genymotion")
        || Build.HARDWARE.equals("goldfish")
        || Build.HARDWARE.equals("ranchu")
        || Build.PRODUCT.contains("sdk_gphone")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
  }
}
