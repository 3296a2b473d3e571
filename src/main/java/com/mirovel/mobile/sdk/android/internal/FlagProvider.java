/*
 * Single-method source of an on/off flag, queried through isEnabled.
 */
package com.mirovel.mobile.sdk.android.internal;

public interface FlagProvider {
  boolean isEnabled();
}
