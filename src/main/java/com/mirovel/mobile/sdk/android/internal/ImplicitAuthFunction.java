package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

/**
 * Runs once the connection info arrives and passes it, with the scopes and profile captured at
 * construction, to the preparation of implicit authentication.
 */
final class ImplicitAuthFunction implements Function<Version, SingleSource> {

  private final ImplicitAuthenticationCoordinator coordinator;
  private final String[] scopes;
  private final UserProfile profile;

  public ImplicitAuthFunction(final ImplicitAuthenticationCoordinator coordinator, final String[] scopes,
      final UserProfile profile) {
    this.coordinator = coordinator;
    this.scopes = scopes;
    this.profile = profile;
  }

  @Override
  public SingleSource apply(final Version connectionInfo) {
    return ImplicitAuthenticationCoordinator.requestToken(coordinator, scopes, profile, connectionInfo);
  }
}
