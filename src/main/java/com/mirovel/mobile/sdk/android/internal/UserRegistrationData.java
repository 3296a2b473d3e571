/*
 * Immutable holder for a profile, raw bytes, an authenticator handle and the registered and
 * preferred flags. The byte array is copied on the way in and on the way out, so callers cannot
 * change the stored copy.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

public final class UserRegistrationData {

  private final UserProfile userProfile;
  private final byte[] bytes;
  private final AuthenticatorHandle authenticator;
  private final boolean registered;
  private final boolean preferred;

  public UserRegistrationData(UserProfile profile, byte[] data, AuthenticatorHandle authenticator) {
    // This short form defaults both flags to false.
    this(profile, data, authenticator, false, false);
  }

  public UserRegistrationData(
      final UserProfile userProfile,
      final byte[] bytes,
      final AuthenticatorHandle authenticator,
      final boolean registered,
      final boolean preferred
  ) {
    this.userProfile = userProfile;
    // A null array is stored as an empty one, so getBytes never returns null.
    this.bytes = bytes == null ? new byte[0] : bytes.clone();
    this.authenticator = authenticator;
    this.registered = registered;
    this.preferred = preferred;
  }

  public final UserProfile getUserProfile() {
    return userProfile;
  }

  public final byte[] getBytes() {
    return bytes.clone();
  }

  public final AuthenticatorHandle getAuthenticator() {
    return authenticator;
  }

  public final boolean isRegistered() {
    return registered;
  }

  public final boolean isPreferred() {
    return preferred;
  }
}
