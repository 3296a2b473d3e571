/*
 * Abstraction over the platform version, letting callers check API levels without reading Build
 * directly.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface DeviceCapabilities {

  String getReleaseVersion();

  boolean isApiLevel27OrAbove();

  boolean isApiLevel28OrAbove();
}
