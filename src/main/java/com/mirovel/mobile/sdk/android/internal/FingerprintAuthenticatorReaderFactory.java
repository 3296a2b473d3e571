/*
 * Dagger factory that builds a CustomAuthenticatorSaver from a provider of
 * CustomAuthenticatorManager. The constructor is private, so instances come only from create.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FingerprintAuthenticatorReaderFactory implements Factory<CustomAuthenticatorSaver> {

  private final Provider<CustomAuthenticatorManager> customAuthenticatorManager;

  private FingerprintAuthenticatorReaderFactory(final Provider<CustomAuthenticatorManager> customAuthenticatorManager) {
    this.customAuthenticatorManager = customAuthenticatorManager;
  }

  public static FingerprintAuthenticatorReaderFactory create(final Provider<CustomAuthenticatorManager> customAuthenticatorManager) {
    return new FingerprintAuthenticatorReaderFactory(customAuthenticatorManager);
  }

  @Override
  public CustomAuthenticatorSaver get() {
    // The provider is asked for its manager on every get call rather than in create, so each saver
    // gets whatever instance the provider returns at that moment.
    return new CustomAuthenticatorSaver(customAuthenticatorManager.get());
  }
}
