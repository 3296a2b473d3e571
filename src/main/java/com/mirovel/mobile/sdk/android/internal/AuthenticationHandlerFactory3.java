/*
 * Dagger factory that builds a new AuthStateProvider from an AccessManager. Each get call asks the
 * provider for an AccessManager again and constructs a separate AuthStateProvider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationHandlerFactory3 implements Factory<AuthStateProvider> {

  private final Provider<AccessManager> provider;

  private AuthenticationHandlerFactory3(Provider<AccessManager> provider) {
    this.provider = provider;
  }

  public static AuthenticationHandlerFactory3 create(Provider<AccessManager> provider) {
    return new AuthenticationHandlerFactory3(provider);
  }

  @Override
  public AuthStateProvider get() {
    return new AuthStateProvider(provider.get());
  }
}
