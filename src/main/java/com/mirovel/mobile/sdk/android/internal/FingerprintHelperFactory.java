/*
 * Dagger factory that takes a FingerprintManager from its provider on each get and wraps it in a
 * new FingerprintHelper. Nothing is cached, so every call returns a separate helper.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.hardware.fingerprint.FingerprintManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintHelperFactory implements Factory {

  @Override
  public final Object get() {
    // The provider is read at get time, not when the factory is created.
    FingerprintManager fingerprintManager = this.managerProvider.get();
    return new FingerprintHelper(fingerprintManager);
  }

  public static FingerprintHelperFactory create(Provider<FingerprintManager> managerProvider) {
    return new FingerprintHelperFactory(managerProvider);
  }

  private FingerprintHelperFactory(Provider<FingerprintManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  private final Provider<FingerprintManager> managerProvider;
}
