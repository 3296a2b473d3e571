/*
 * Dagger factory that builds a new AuthenticatorResolver on each get() from the UserProfileHolder
 * and CustomAuthenticatorManager that its two providers supply.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedAuthenticatorsReaderFactory implements Factory<AuthenticatorResolver> {

  private final Provider<UserProfileHolder> userProfileHolderProvider;
  private final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider;

  private AuthenticatedAuthenticatorsReaderFactory(Provider<UserProfileHolder> userProfileHolderProvider, Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    this.userProfileHolderProvider = userProfileHolderProvider;
    this.customAuthenticatorManagerProvider = customAuthenticatorManagerProvider;
  }

  @Override
  public final AuthenticatorResolver get() {
    // Both providers are queried on every call, so whether the resolver shares these objects with
    // others depends on how they are bound, not on this factory.
    return new AuthenticatorResolver(userProfileHolderProvider.get(), customAuthenticatorManagerProvider.get());
  }

  /**
   * Entry point for the graph, because the constructor is private.
   */
  public static AuthenticatedAuthenticatorsReaderFactory create(Provider<UserProfileHolder> userProfileHolderProvider, Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    return new AuthenticatedAuthenticatorsReaderFactory(userProfileHolderProvider, customAuthenticatorManagerProvider);
  }
}
