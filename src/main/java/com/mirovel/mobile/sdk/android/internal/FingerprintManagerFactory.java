/*
 * Dagger factory whose get() asks ClientModule for the FingerprintManager on each call. It adds no
 * caching, so whether the same instance comes back depends on provideFingerprintManager.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.hardware.fingerprint.FingerprintManager;

import dagger.internal.Factory;

public final class FingerprintManagerFactory implements Factory<FingerprintManager> {
  private final ClientModule component;

  private FingerprintManagerFactory(ClientModule component) {
    this.component = component;
  }

  public static FingerprintManagerFactory create(ClientModule component) {
    return new FingerprintManagerFactory(component);
  }

  public FingerprintManager get() {
    return this.component.provideFingerprintManager();
  }
}
