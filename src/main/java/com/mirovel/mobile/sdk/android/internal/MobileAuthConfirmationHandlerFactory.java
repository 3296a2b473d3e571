/*
 * Dagger factory that builds a new MobileAuthHandler from a profile token store, an error mapper,
 * a request handler registry and default options. create() is the only way to make one, since the
 * constructor is private, and it merely stores the providers. Their values are fetched later,
 * inside get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object and callers cast the
 * result to MobileAuthHandler.
 */
public final class MobileAuthConfirmationHandlerFactory implements Factory {
  private final Provider<ProfileTokenStore> profileTokenStoreProvider;
  private final Provider<MobileAuthenticationErrorMapper> errorMapperProvider;
  private final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider;
  private final Provider<DefaultOptions> defaultOptionsProvider;

  private MobileAuthConfirmationHandlerFactory(final Provider<ProfileTokenStore> profileTokenStoreProvider,
      final Provider<MobileAuthenticationErrorMapper> errorMapperProvider,
      final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
      final Provider<DefaultOptions> defaultOptionsProvider) {
    this.profileTokenStoreProvider = profileTokenStoreProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.requestHandlerRegistryProvider = requestHandlerRegistryProvider;
    this.defaultOptionsProvider = defaultOptionsProvider;
  }

  public static MobileAuthConfirmationHandlerFactory create(final Provider<ProfileTokenStore> profileTokenStoreProvider,
      final Provider<MobileAuthenticationErrorMapper> errorMapperProvider,
      final Provider<RequestHandlerRegistry> requestHandlerRegistryProvider,
      final Provider<DefaultOptions> defaultOptionsProvider) {
    return new MobileAuthConfirmationHandlerFactory(profileTokenStoreProvider, errorMapperProvider,
        requestHandlerRegistryProvider, defaultOptionsProvider);
  }

  /**
   * All four providers are queried on each call, in the order of MobileAuthHandler's constructor.
   * A signature change there needs matching edits to the fields, the constructor and create().
   */
  @Override
  public final Object get() {
    // No instance is cached, so each call gives a distinct handler; whether its parts are shared
    // depends on the providers.
    return new MobileAuthHandler(this.profileTokenStoreProvider.get(), this.errorMapperProvider.get(), this.requestHandlerRegistryProvider.get(), this.defaultOptionsProvider.get());
  }
}
