/*
 * Adapts the static ImplicitAuthenticationCoordinator.checkProfile to an Rx Function, so whatever
 * checkProfile returns becomes the mapped value.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Function;

/**
 * Binds the coordinator and profile so each emitted Boolean reaches checkProfile together with
 * them.
 */
final class ProfileBooleanFunction2 implements Function {

  private final ImplicitAuthenticationCoordinator coordinator;
  private final UserProfile profile;

  public ProfileBooleanFunction2(final ImplicitAuthenticationCoordinator coordinator, final UserProfile profile) {
    this.coordinator = coordinator;
    this.profile = profile;
  }

  @Override
  public final Object apply(final Object value) {
    // A non-Boolean item fails with ClassCastException; a null item reaches checkProfile as null.
    return ImplicitAuthenticationCoordinator.checkProfile(this.coordinator, this.profile, (Boolean) value);
  }
}
