package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory that does no caching: every get() builds a fresh AuthStateHeaderInterceptor.
 */
public final class ClientFactory2 implements Factory<AuthStateHeaderInterceptor> {

  private final Provider<UserProfileHolder> userProfileHolderProvider;
  private ClientFactory2(final Provider<UserProfileHolder> userProfileHolderProvider) {
    this.userProfileHolderProvider = userProfileHolderProvider;
  }

  public static ClientFactory2 create(final Provider<UserProfileHolder> userProfileHolderProvider) {
    return new ClientFactory2(userProfileHolderProvider);
  }

  @Override
  public final AuthStateHeaderInterceptor get() {
    // The provider is asked on each call, so each interceptor gets whatever holder it yields at that
    // moment.
    return new AuthStateHeaderInterceptor(this.userProfileHolderProvider.get());
  }
}
