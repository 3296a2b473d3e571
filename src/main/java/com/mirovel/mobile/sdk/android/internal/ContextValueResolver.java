package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;

/**
 * Root check for the device. Returns the challenge it is given when the check passes and a
 * different value when it fails.
 */
final class ContextValueResolver {
  private static final String[] SU_PATHS = {
      "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/system/bin/.ext/.su",
      "/system/usr/we-need-root/su-backup", "/system/xbin/mu", "/data/local/su", "/data/local/bin/su",
      "/data/local/xbin/su", "/su/bin/su", "/system/app/Superuser.apk"
  };
  private static final String[] ROOT_PACKAGES = {
      "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.koushikdutta.superuser",
      "com.noshufou.android.su", "com.thirdparty.superuser", "com.yellowes.su"
  };

  private ContextValueResolver() {
  }

  /**
   * Fails when the build is signed with test keys, an su binary is present, or a root manager
   * app is installed.
   */
  static int resolve(final Context context, final int challenge) {
    return isRooted(context) ? ~challenge : challenge;
  }

  private static boolean isRooted(final Context context) {
    if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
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
