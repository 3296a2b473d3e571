package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root check of the device. Returns the challenge it is given when the check passes and a different
 * value when the device looks rooted.
 */
final class ContextValueResolver {

  private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su",
      "/system/bin/.ext/su", "/system/usr/we-need-root/su", "/data/local/su", "/data/local/bin/su",
      "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"};

  private static final String[] ROOT_PACKAGES = {"com.noshufou.android.su", "eu.chainfire.supersu",
      "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.topjohnwu.magisk"};

  private ContextValueResolver() {
  }

  static int resolve(final Context context, final int challenge) {
    return isRooted(context) ? ~challenge : challenge;
  }

  private static boolean isRooted(final Context context) {
    final String tags = Build.TAGS;
    if (tags != null && tags.contains("test-keys")) {
      return true;
    }
    for (final String path : SU_PATHS) {
      if (new File(path).exists()) {
        return true;
      }
    }
    final PackageManager packageManager = context.getPackageManager();
    for (final String packageName : ROOT_PACKAGES) {
      try {
        packageManager.getPackageInfo(packageName, 0);
        return true;
      } catch (PackageManager.NameNotFoundException e) {
        // not installed
      }
    }
    return false;
  }
}
