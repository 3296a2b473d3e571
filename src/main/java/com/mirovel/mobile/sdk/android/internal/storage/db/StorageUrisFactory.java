/*
 * Dagger-style factory for StorageUris that resolves a matcher, a URI factory and an authority
 * source from its providers on each get call.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import android.content.UriMatcher;

import com.mirovel.mobile.sdk.android.internal.DatabaseAuthorityProvider;
import com.mirovel.mobile.sdk.android.internal.UriFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorageUrisFactory implements Factory<StorageUris> {

  private final Provider<UriMatcher> uriMatcherProvider;
  private final Provider<UriFactory> uriBuilderProvider;
  private final Provider<DatabaseAuthorityProvider> appConfigProvider;

  private StorageUrisFactory(final Provider<UriMatcher> uriMatcherProvider, final Provider<UriFactory> uriBuilderProvider,
                            final Provider<DatabaseAuthorityProvider> appConfigProvider) {
    this.uriMatcherProvider = uriMatcherProvider;
    this.uriBuilderProvider = uriBuilderProvider;
    this.appConfigProvider = appConfigProvider;
  }

  /**
   * This is the only way to build the factory, since the constructor is private; it keeps the
   * providers without resolving them.
   */
  public static StorageUrisFactory create(final Provider<UriMatcher> uriMatcherProvider, final Provider<UriFactory> uriBuilderProvider,
                                          final Provider<DatabaseAuthorityProvider> appConfigProvider) {
    return new StorageUrisFactory(uriMatcherProvider, uriBuilderProvider, appConfigProvider);
  }

  /**
   * Each call constructs a new StorageUris, which registers its patterns on whatever UriMatcher
   * the provider hands back at that moment.
   */
  @Override
  public StorageUris get() {
    return new StorageUris(uriMatcherProvider.get(), uriBuilderProvider.get(), appConfigProvider.get());
  }
}
