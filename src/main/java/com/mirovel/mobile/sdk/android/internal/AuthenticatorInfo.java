/*
 * Gson-mapped description of an authenticator, using the JSON keys named in the annotations, that
 * exposes its id, its name and three checks of its method string. Each check upper-cases the
 * method with Locale.US before comparing, so "push_with_pin" also matches. When the method is null
 * or empty, only the PIN check still answers, by falling back to the attempt limit.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class AuthenticatorInfo {

  @SerializedName("authenticator_id")
  private String authenticatorId;

  @SerializedName("method")
  private String method;

  @SerializedName("time_to_live")
  private int timeToLive;

  @SerializedName("max_allowed_attempts")
  private int maxAllowedAttempts;

  @SerializedName("name")
  private String name;

  public final String getName() {
    return name;
  }

  public final String getAuthenticatorId() {
    return authenticatorId;
  }

  public final boolean isPushWithPin() {
    if (isMethodMissing()) {
      // For example, no method with max_allowed_attempts 3 gives true, and with 0 gives false.
      return maxAllowedAttempts > 0;
    }
    return method.toUpperCase(Locale.US).equals("PUSH_WITH_PIN");
  }

  public final boolean isPushWithFingerprint() {
    if (isMethodMissing()) {
      return false;
    }
    return method.toUpperCase(Locale.US).equals("PUSH_WITH_FINGERPRINT");
  }

  public final boolean isPushWithCustomAuthenticator() {
    if (isMethodMissing()) {
      return false;
    }
    return method.toUpperCase(Locale.US).equals("PUSH_WITH_CUSTOM_AUTHENTICATOR");
  }

  private boolean isMethodMissing() {
    return method == null || method.isEmpty();
  }

}
