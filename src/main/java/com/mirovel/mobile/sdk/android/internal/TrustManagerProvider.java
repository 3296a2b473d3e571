/*
 * Holds one X509 TrustManagerFactory created at construction. initialize loads it with the wrapped
 * KeyStore, and getTrustManagers returns managers built from it.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

@Singleton
public final class TrustManagerProvider implements TrustManagerSource {

  private TrustManagerFactory trustManagerFactory;

  @Inject
  public TrustManagerProvider() {
    trustManagerFactory = createTrustManagerFactory();
  }

  /**
   * Must run before getTrustManagers, which the JSSE factory rejects with IllegalStateException
   * until it is initialized.
   */
  @Override
  public void initialize(final KeyStoreWrapper2 keyStoreWrapper) throws KeyStoreException {
    trustManagerFactory.init(keyStoreWrapper.getKeyStore());
  }

  @Override
  public TrustManager[] getTrustManagers() {
    return trustManagerFactory.getTrustManagers();
  }

  /**
   * A missing X509 algorithm surfaces from the constructor as an unchecked RuntimeException.
   */
  private static TrustManagerFactory createTrustManagerFactory() {
    try {
      return TrustManagerFactory.getInstance("X509");
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    }
  }
}
