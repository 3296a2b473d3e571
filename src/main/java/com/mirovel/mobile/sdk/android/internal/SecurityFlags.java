/*
 * Reads security switches once, at construction, from static boolean fields of an optionally
 * injected class, found by reflection under fixed names. With no class, debug logs are off and
 * debug and root detection are on. With a class, each missing or unreadable field falls back to
 * that same default.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.lang.reflect.Field;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public final class SecurityFlags {
  private final boolean debugLogs;
  private final boolean debugDetection;
  private final boolean rootDetection;

  @Inject
  public SecurityFlags(@Named("SecurityControllerClass") final Class securityControllerClass) {
    this.debugLogs = readDebugLogs(securityControllerClass);
    this.debugDetection = readDebugDetection(securityControllerClass);
    this.rootDetection = readRootDetection(securityControllerClass);
    readTamperingProtection(securityControllerClass);
  }

  public final boolean isDebugLogsEnabled() {
    return debugLogs;
  }

  public final boolean isDebugDetectionEnabled() {
    return debugDetection;
  }

  public final boolean isRootDetectionEnabled() {
    return rootDetection;
  }

  private static boolean readDebugLogs(final Class securityControllerClass) {
    // We do not allow debug logs by default
    return securityControllerClass != null && readFlag(securityControllerClass, "debugLogs", false);
  }

  private static boolean readDebugDetection(final Class securityControllerClass) {
    return securityControllerClass == null || readFlag(securityControllerClass, "debugDetection", true);
  }

  private static boolean readRootDetection(final Class securityControllerClass) {
    return securityControllerClass == null || readFlag(securityControllerClass, "rootDetection", true);
  }

  private static boolean readTamperingProtection(final Class securityControllerClass) {
    return securityControllerClass == null || readFlag(securityControllerClass, "tamperingProtection", true);
  }

  /**
   * getDeclaredField finds only fields declared directly on the given class, and get(null) needs
   * the field to be static and accessible. Any exception returns defaultValue, including a private
   * field, a non-static field, or a null or non-Boolean value. For example, a public static
   * debugDetection set to false gives false, while a private one gives the default true.
   */
  private static boolean readFlag(final Class securityControllerClass, final String flagName, final boolean defaultValue) {
    try {
      final Field field = securityControllerClass.getDeclaredField(flagName);
      return (Boolean) field.get(null);
    } catch (Exception ignore) {
      return defaultValue;
    }
  }
}
