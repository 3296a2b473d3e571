/*
 * Dagger factory that builds a PinVerifier from an AES cipher and security settings storage. Both
 * providers are resolved again on every get() call, and nothing is cached here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory3 implements Factory<PinVerifier> {
  private final Provider<AesCipher> aesCipherProvider;

  private final Provider<SecuritySettingsStorage> securitySettingsStorageProvider;

  /**
   * Private, so that instances come only from the static create method.
   */
  private SessionFactory3(Provider<AesCipher> aesCipherProvider,
      Provider<SecuritySettingsStorage> securitySettingsStorageProvider) {
    this.aesCipherProvider = aesCipherProvider;
    this.securitySettingsStorageProvider = securitySettingsStorageProvider;
  }

  public static SessionFactory3 create(Provider<AesCipher> aesCipherProvider,
      Provider<SecuritySettingsStorage> securitySettingsStorageProvider) {
    return new SessionFactory3(aesCipherProvider, securitySettingsStorageProvider);
  }

  @Override
  public PinVerifier get() {
    // The cipher provider is resolved before the storage provider, matching the PinVerifier
    // constructor's parameter order.
    return new PinVerifier(aesCipherProvider.get(), securitySettingsStorageProvider.get());
  }
}
