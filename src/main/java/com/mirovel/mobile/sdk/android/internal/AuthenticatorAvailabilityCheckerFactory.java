/*
 * Dagger factory that builds a new AuthenticatorSelectionHandler on each get() from the
 * UserProfileHolder and CustomAuthenticatorManager supplied by its two providers.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatorAvailabilityCheckerFactory implements Factory<AuthenticatorSelectionHandler> {

  private final Provider<UserProfileHolder> userProfileHolderProvider;
  private final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider;

  private AuthenticatorAvailabilityCheckerFactory(final Provider<UserProfileHolder> userProfileHolderProvider,
      final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    this.userProfileHolderProvider = userProfileHolderProvider;
    this.customAuthenticatorManagerProvider = customAuthenticatorManagerProvider;
  }

  /**
   * Static entry point; the private constructor only stores the providers, so nothing is resolved
   * until get() runs.
   */
  public static AuthenticatorAvailabilityCheckerFactory create(final Provider<UserProfileHolder> userProfileHolderProvider,
      final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    return new AuthenticatorAvailabilityCheckerFactory(userProfileHolderProvider, customAuthenticatorManagerProvider);
  }

  @Override
  public final AuthenticatorSelectionHandler get() {
    // Each provider is asked afresh per call, and the handler takes the profile holder first and
    // the authenticator manager second, matching the order create() receives them.
    return new AuthenticatorSelectionHandler(this.userProfileHolderProvider.get(), this.customAuthenticatorManagerProvider.get());
  }
}
