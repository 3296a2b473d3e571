/*
 * Fixes the owner, profile and handler per instance, so every authenticator this consumer receives
 * is handled against the same profile and handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.handlers.MirovelAuthenticationHandler;
import com.mirovel.mobile.sdk.android.model.entity.UserProfile;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success callback that hands the emitted authenticator, with the profile and handler captured at
 * creation, to UserAuthenticator2.onAuthenticatorSelected.
 */
final class RegistrationConsumer2 implements Consumer<Authenticator> {

  private final UserAuthenticator2 owner;
  private final UserProfile profile;
  private final MirovelAuthenticationHandler handler;


  public RegistrationConsumer2(final UserAuthenticator2 owner, final UserProfile profile, final MirovelAuthenticationHandler handler) {
    this.owner = owner;
    this.profile = profile;
    this.handler = handler;
  }

  @Override
  public final void accept(final Authenticator authenticator) {
    // If this consumer is attached to a stream that emits several authenticators,
    // onAuthenticatorSelected runs once per emission.
    UserAuthenticator2.onAuthenticatorSelected(owner, profile, handler, authenticator);
  }
}
