/*
 * Creates the key managers for an SSL context from a wrapped KeyStore, using the platform's
 * default KeyManagerFactory algorithm.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;

@Singleton
public final class KeyManagerProvider implements KeyManagerProvider2 {
  @Inject
  public KeyManagerProvider() {}

  @Override
  public KeyManager[] createKeyManagers(KeyStoreWrapper2 keyStoreWrapper2, char[] password) throws NoSuchAlgorithmException, UnrecoverableKeyException, KeyStoreException {
    KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    // The password unlocks the keys held in the store. A wrong password surfaces as
    // UnrecoverableKeyException, and an unavailable algorithm surfaces as NoSuchAlgorithmException
    // from getInstance.
    keyManagerFactory.init(keyStoreWrapper2.getKeyStore(), password);
    return keyManagerFactory.getKeyManagers();
  }
}
