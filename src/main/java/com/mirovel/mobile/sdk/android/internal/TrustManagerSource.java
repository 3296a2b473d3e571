/*
 * Contract for a source of TrustManager arrays that is set up from a KeyStoreWrapper2, where setup
 * may throw KeyStoreException.
 */
package com.mirovel.mobile.sdk.android.internal;

import java.security.KeyStoreException;

import javax.net.ssl.TrustManager;

public interface TrustManagerSource {
  void initialize(KeyStoreWrapper2 keyStoreWrapper) throws KeyStoreException;

  TrustManager[] getTrustManagers();
}
