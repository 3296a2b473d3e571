/*
 * Dagger-style factory that builds a ContentProviderInitializer from two injected providers,
 * resolving both on every get call rather than caching what they return.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import com.mirovel.mobile.sdk.android.internal.DatabaseAuthorityProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentProviderInitializerFactory implements Factory<ContentProviderInitializer> {

  private final Provider<DatabaseAuthorityProvider> appConfigProvider;
  private final Provider<StorageUris> uriHelperProvider;

  private ContentProviderInitializerFactory(final Provider<DatabaseAuthorityProvider> appConfigProvider, final Provider<StorageUris> uriHelperProvider) {
    this.appConfigProvider = appConfigProvider;
    this.uriHelperProvider = uriHelperProvider;
  }

  /**
   * This is the only way to build the factory, since the constructor is private; it stores the
   * providers without resolving them.
   */
  public static ContentProviderInitializerFactory create(final Provider<DatabaseAuthorityProvider> appConfigProvider,
                                                        final Provider<StorageUris> uriHelperProvider) {
    return new ContentProviderInitializerFactory(appConfigProvider, uriHelperProvider);
  }

  /**
   * Returns a fresh instance on each call; any single-instance scoping has to come from whatever
   * wraps this factory.
   */
  @Override
  public ContentProviderInitializer get() {
    return new ContentProviderInitializer(appConfigProvider.get(), uriHelperProvider.get());
  }
}
