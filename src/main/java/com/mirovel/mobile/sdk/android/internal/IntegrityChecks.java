package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.provider.Settings;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Debugging checks for the application, the process and the device. Each returns the challenge it
 * is given when its check passes and a different value when it fails.
 */
final class IntegrityChecks {

  private IntegrityChecks() {
  }

  /**
   * Fails when the application was built debuggable.
   */
  static int checkApplication(final Context context, final int challenge) {
    final boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    return debuggable ? ~challenge : challenge;
  }

  /**
   * Fails when a debugger is attached or awaited, or another process traces this one.
   */
  static int checkProcess(final int challenge) {
    final boolean debugged = Debug.isDebuggerConnected() || Debug.waitingForDebugger() || readTracerPid() != 0;
    return debugged ? ~challenge : challenge;
  }

  /**
   * Fails when USB debugging (adb) is switched on in the device settings.
   */
  static int checkDevice(final Context context, final int challenge) {
    final boolean adbEnabled = Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    return adbEnabled ? ~challenge : challenge;
  }

  // The TracerPid line of /proc/self/status names the process tracing this one, 0 when none.
  private static int readTracerPid() {
    try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.startsWith("TracerPid:")) {
          return Integer.parseInt(line.substring("TracerPid:".length()).trim());
        }
      }
    } catch (IOException | NumberFormatException e) {
      // no readable status: nothing shows a tracer
    }
    return 0;
  }
}
