/*
 * Dagger factory building a new JwtAssertionFactory from the SignedPairProvider provider's current
 * value on every get() call; it holds only that provider and caches nothing.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecretStoreFactory implements Factory {
  private final Provider<SignedPairProvider> signedPairProvider;

  private SecretStoreFactory(final Provider<SignedPairProvider> signedPairProvider) {
    this.signedPairProvider = signedPairProvider;
  }

  public static SecretStoreFactory create(final Provider<SignedPairProvider> signedPairProvider) {
    return new SecretStoreFactory(signedPairProvider);
  }

  @Override
  public final Object get() {
    return new JwtAssertionFactory(this.signedPairProvider.get());
  }
}
