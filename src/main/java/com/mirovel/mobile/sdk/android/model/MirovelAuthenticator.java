package com.mirovel.mobile.sdk.android.model;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Represents an authenticator for a specific user.
 */
public interface MirovelAuthenticator {

  /**
   * These are the values getType returns. FIDO keeps 2 while deprecated and CUSTOM takes 3, so
   * existing numbers must not be reassigned.
   */
  int PIN = 0;
  int FINGERPRINT = 1;
  int CUSTOM = 3;
  @Deprecated
  int FIDO = 2;

  /**
   * Gets ID for the Authenticator
   *
   * @return authenticator ID
   */
  String getId();

  /**
   * Gets the type of the authenticator
   *
   * @return One of {@link #PIN}, {@link #FINGERPRINT}, {@link #FIDO}, {@link #CUSTOM}
   */
  @MirovelAuthenticatorType
  int getType();

  /**
   * Gets the name of the authenticator
   *
   * @return authenticator name
   */
  String getName();

  /**
   * Gets the registration status of the authenticator
   *
   * @return {@code true} if authenticator is registered, {@code false} otherwise
   */
  boolean isRegistered();

  /**
   * Gets the preference status of the authenticator
   *
   * @return {@code true} if authenticator is a preferred one, {@code false} otherwise
   */
  boolean isPreferred();

  /**
   * Get the related user profile
   *
   * @return user profile
   */
  UserProfile getUserProfile();

  /**
   * Runtime retention makes the marker readable by reflection. It declares no members and does not
   * check values itself.
   */
  @Retention(RetentionPolicy.RUNTIME)
  @interface MirovelAuthenticatorType {
  }

}
