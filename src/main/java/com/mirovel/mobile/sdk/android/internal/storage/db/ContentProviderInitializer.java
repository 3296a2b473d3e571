/*
 * Hands the configured database authority, a caller-supplied encryption key and the shared URI
 * mapper to MirovelContentProvider's static fields, which its query and write methods read.
 */
package com.mirovel.mobile.sdk.android.internal.storage.db;

import com.mirovel.mobile.sdk.android.internal.DatabaseAuthorityProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ContentProviderInitializer {

  private final DatabaseAuthorityProvider appConfig;
  private final StorageUris uriHelper;

  @Inject
  public ContentProviderInitializer(final DatabaseAuthorityProvider appConfig, final StorageUris uriHelper) {
    this.appConfig = appConfig;
    this.uriHelper = uriHelper;
  }

  /**
   * Must run before the provider serves requests; each call overwrites the key and mapper for
   * every provider instance.
   */
  public final void initializeProvider(final String databaseEncryptionKey) {
    MirovelContentProvider.initialize(appConfig.getAuthority(), databaseEncryptionKey, uriHelper);
  }
}
