/*
 * Holds a fixed registration context and, once a Version arrives, passes it with that context to
 * CustomRegistrationManager.finishRegistrationRequest, returning that SingleSource unchanged so
 * the completion request can follow a version lookup.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

final class CreateProfileFunction implements Function<Version, SingleSource<CustomRegistrationCompleteResponse>> {
  private final CustomRegistrationManager manager;
  private final ApiIdentityProvider connector;
  private final UserProfile profile;
  private final String scope;
  private final String[] scopes;
  private final String redirectUri;

  public CreateProfileFunction(CustomRegistrationManager manager, ApiIdentityProvider connector, UserProfile profile,
      String scope, String[] scopes, String redirectUri) {
    this.manager = manager;
    this.connector = connector;
    this.profile = profile;
    this.scope = scope;
    this.scopes = scopes;
    this.redirectUri = redirectUri;
  }

  @Override
  public final SingleSource<CustomRegistrationCompleteResponse> apply(Version version) {
    // Only the version comes from the stream; the profile, scope, scopes and redirect URI are
    // fixed at construction, so every call sends the same values.
    return CustomRegistrationManager.finishRegistrationRequest(manager, connector, profile, scope, scopes, redirectUri, version);
  }
}
