/*
 * Reads the OAuth client id and secret from a named preference store and caches them as
 * OAuthClientCredentials until the cache is reset.
 */
package com.mirovel.mobile.sdk.android.internal;

import io.reactivex.rxjava3.core.Completable;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
@kotlin.Deprecated(message = "")
public final class ClientCredentialsProvider {

  private final PreferenceStorage configStore;

  OAuthClientCredentials credentials;

  @Inject
  public ClientCredentialsProvider(@Named("mirovelClientCredentials") PreferenceStorage configStore) {
    this.configStore = configStore;
  }

  public OAuthClientCredentials getClientCredentials() {
    // Only a non-null cache is reused. When the id or secret is null or empty, the result is null
    // and the store is read again on the next call.
    if (credentials == null) {
      String clientId = configStore.getString("mirovelClientCredentialsClientId");
      String clientSecret = configStore.getString("mirovelClientCredentialsClientSecret");
      final boolean clientSecretEncrypted = configStore.getBoolean("mirovelClientCredentialsClientSecretEncrypted");
      if (clientId == null || clientId.length() == 0 || clientSecret == null || clientSecret.length() == 0) {
        credentials = null;
      } else {
        credentials = new OAuthClientCredentials(clientId, clientSecret, clientSecretEncrypted);
      }
    }

    return credentials;
  }

  public Completable clearCredentials() {
    return configStore.clear2().doFinally(new SubscribeRunnable(this));
  }

  /**
   * Resets the cache so the next getClientCredentials call rebuilds it from the store.
   */
  static void clearCachedCredentials(final ClientCredentialsProvider provider) {
    provider.credentials = null;
  }
}
