package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory without caching: each get() builds a new AuthenticatorSelectionHandler.
 */
public final class AuthenticatorHandlerFactory2 implements Factory<AuthenticatorSelectionHandler> {

  private final Provider<UserProfileHolder> userProfileHolderProvider;
  private final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider;

  private AuthenticatorHandlerFactory2(final Provider<UserProfileHolder> userProfileHolderProvider,
      final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    this.userProfileHolderProvider = userProfileHolderProvider;
    this.customAuthenticatorManagerProvider = customAuthenticatorManagerProvider;
  }

  public static AuthenticatorHandlerFactory2 create(final Provider<UserProfileHolder> userProfileHolderProvider,
      final Provider<CustomAuthenticatorManager> customAuthenticatorManagerProvider) {
    return new AuthenticatorHandlerFactory2(userProfileHolderProvider, customAuthenticatorManagerProvider);
  }

  @Override
  public final AuthenticatorSelectionHandler get() {
    // Both providers are asked on every call, so each handler gets the values current at that
    // moment.
    return new AuthenticatorSelectionHandler(this.userProfileHolderProvider.get(), this.customAuthenticatorManagerProvider.get());
  }
}
