/*
 * Dagger factory whose get() builds a PushRequestDenier from a ProfileTokenStore, a
 * PushAuthenticator, an InjectableHolder and DefaultOptions. It uses the raw Factory type, so
 * get() returns Object. Each call queries all four providers and creates a fresh denier.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingMobileAuthRequestResolverFactory implements Factory {

  private final Provider<ProfileTokenStore> profileTokenStoreProvider;
  private final Provider<PushAuthenticator> pushAuthenticatorProvider;
  private final Provider<DefaultOptions> defaultOptionsProvider;
  private final Provider<InjectableHolder> injectableHolderProvider;

  /**
   * Only stores the four providers; none of them is called until get().
   */
  private PendingMobileAuthRequestResolverFactory(final Provider<ProfileTokenStore> profileTokenStoreProvider,
      final Provider<PushAuthenticator> pushAuthenticatorProvider,
      final Provider<DefaultOptions> defaultOptionsProvider,
      final Provider<InjectableHolder> injectableHolderProvider) {
    this.profileTokenStoreProvider = profileTokenStoreProvider;
    this.pushAuthenticatorProvider = pushAuthenticatorProvider;
    this.defaultOptionsProvider = defaultOptionsProvider;
    this.injectableHolderProvider = injectableHolderProvider;
  }

  public static PendingMobileAuthRequestResolverFactory create(final Provider<ProfileTokenStore> profileTokenStoreProvider,
      final Provider<PushAuthenticator> pushAuthenticatorProvider,
      final Provider<DefaultOptions> defaultOptionsProvider,
      final Provider<InjectableHolder> injectableHolderProvider) {
    return new PendingMobileAuthRequestResolverFactory(profileTokenStoreProvider, pushAuthenticatorProvider, defaultOptionsProvider,
        injectableHolderProvider);
  }

  @Override
  public final Object get() {
    // The argument order differs from create() and from the fields: the InjectableHolder is passed
    // third and DefaultOptions fourth.
    return new PushRequestDenier(this.profileTokenStoreProvider.get(), this.pushAuthenticatorProvider.get(), this.injectableHolderProvider.get(), this.defaultOptionsProvider.get());
  }
}
