/*
 * Treats a profile as valid exactly when it is non-null and MobileAuthEnrollmentManager reports it
 * enrolled. The manager arrives by Dagger constructor injection and is held for the checker's
 * lifetime.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import javax.inject.Inject;

public final class MobileAuthEnrollmentChecker {

  private final MobileAuthEnrollmentManager validator;

  /**
   * A null profile counts as invalid without consulting the enrollment manager.
   */
  public final boolean isProfileValid(UserProfile profile) {
    if (profile == null) {
      return false;
    } else {
      return this.validator.isEnrolled(profile);
    }
  }

  @Inject
  public MobileAuthEnrollmentChecker(MobileAuthEnrollmentManager validator) {
    this.validator = validator;
  }
}
