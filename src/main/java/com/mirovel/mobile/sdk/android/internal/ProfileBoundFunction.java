/*
 * Mapping function that holds a manager, an AuthToken and a UserProfile fixed at construction. It
 * passes each item, cast to Version, with them to AuthenticatorRegistrationManager.processVersion.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

final class ProfileBoundFunction implements Function {

  private final AuthenticatorRegistrationManager owner;
  private final AuthToken store;
  private final UserProfile profile;

  public ProfileBoundFunction(AuthenticatorRegistrationManager owner, AuthToken store, UserProfile profile) {
    this.owner = owner;
    this.store = store;
    this.profile = profile;
  }

  @Override
  public final Object apply(Object value) {
    // An item that is not a Version throws on the cast before processVersion runs.
    return AuthenticatorRegistrationManager.processVersion(this.owner, this.store, this.profile, (Version)value);
  }
}
