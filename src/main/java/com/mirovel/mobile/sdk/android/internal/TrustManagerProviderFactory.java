/*
 * Dagger factory reached through a holder singleton; each get builds a new TrustManagerProvider,
 * and with it a new X509 TrustManagerFactory.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

public final class TrustManagerProviderFactory implements Factory {

  private static class Holder {

    static private final TrustManagerProviderFactory instance = new TrustManagerProviderFactory();
  }

  public static TrustManagerProviderFactory getInstance() {
    return Holder.instance;
  }

  @Override
  public Object get() {
    return new TrustManagerProvider();
  }
}
