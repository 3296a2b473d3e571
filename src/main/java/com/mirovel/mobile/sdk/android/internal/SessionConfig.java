/*
 * Holds two session timeouts and a biometric flag, replacing unset timeouts with defaults. A
 * nested class reads the current user profile from UserProfileHolder.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class SessionConfig {
  private static final long DEFAULT_INACTIVITY_TIMEOUT = 60000;
  private static final long DEFAULT_EXPIRATION_TIMEOUT = 60000;
  private final boolean biometricEnabled;
  private final long inactivityTimeout;
  private final long expirationTimeout;


  public SessionConfig(long inactivityTimeout, long expirationTimeout, boolean biometricEnabled) {
    this.biometricEnabled = biometricEnabled;
    // Zero or negative timeouts count as unset. For example, SessionConfig(0, -5, true) stores
    // 60000 for both timeouts and keeps biometrics enabled.
    this.inactivityTimeout = inactivityTimeout > 0 ? inactivityTimeout : DEFAULT_INACTIVITY_TIMEOUT;
    this.expirationTimeout = expirationTimeout > 0 ? expirationTimeout : DEFAULT_EXPIRATION_TIMEOUT;
  }

  public final boolean isBiometricEnabled() {
    return biometricEnabled;
  }

  public final long getInactivityTimeout() {
    return inactivityTimeout;
  }

  public final long getExpirationTimeout() {
    return expirationTimeout;
  }

  /**
   * Equivalent to using both default timeouts with biometrics switched off.
   */
  public SessionConfig() {
    this(DEFAULT_INACTIVITY_TIMEOUT, DEFAULT_EXPIRATION_TIMEOUT, false);
  }


  public static final class UserProfileProvider {
    /**
     * The private constructor leaves this null, and only the injected constructor sets it.
     * getUserProfile therefore needs an instance built through injection.
     */
    private UserProfileHolder userProfileHolder;

    private UserProfileProvider() {
    }

    @Inject
    public UserProfileProvider(UserProfileHolder userProfileHolder) {
      this.userProfileHolder = userProfileHolder;
    }

    public final UserProfile getUserProfile() {
      return this.userProfileHolder.getUserProfile();
    }
  }
}
