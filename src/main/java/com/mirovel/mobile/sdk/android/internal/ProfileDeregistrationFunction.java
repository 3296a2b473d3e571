/*
 * Mapping step for one UserProfile. Each emitted Boolean is passed, together with the captured
 * AuthenticatorRegistrationManager and profile, to the static resolveDeregistration, and its
 * return value is emitted downstream. What the Boolean selects is decided inside
 * resolveDeregistration.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileDeregistrationFunction implements Function {

  private final AuthenticatorRegistrationManager authenticatorRegistrationManager;
  private final UserProfile userProfile;

  public ProfileDeregistrationFunction(AuthenticatorRegistrationManager authenticatorRegistrationManager, UserProfile userProfile) {
    this.authenticatorRegistrationManager = authenticatorRegistrationManager;
    this.userProfile = userProfile;
  }

  @Override
  public final Object apply(Object obj) {
    return AuthenticatorRegistrationManager.resolveDeregistration(this.authenticatorRegistrationManager, this.userProfile, (Boolean) obj);
  }
}
