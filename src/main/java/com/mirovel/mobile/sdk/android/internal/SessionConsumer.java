/*
 * Success callback used by AuthenticatorRegistry.requestAccessToken. It writes each token response
 * into the registry's userProfileHolder as the current session.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.functions.Consumer;

final class SessionConsumer implements Consumer<TokenResponse> {

  private final AuthenticatorRegistry registry;

  public SessionConsumer(AuthenticatorRegistry registry) {
    this.registry = registry;
  }

  @Override
  public void accept(TokenResponse tokenResponse) {
    registry.userProfileHolder.setSession(tokenResponse);
  }
}
