/*
 * Dagger factory that wraps the SecureRandom from its provider in a new ReseedingSecureRandom on
 * every get. Whether the wrapped generator is shared between those instances depends on how the
 * provider is scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import java.security.SecureRandom;

import javax.inject.Provider;

public final class ReseedingSecureRandomFactory implements Factory<ReseedingSecureRandom> {
  private final Provider<SecureRandom> randomProvider;

  private ReseedingSecureRandomFactory(Provider<SecureRandom> provider) {
    this.randomProvider = provider;
  }

  public static ReseedingSecureRandomFactory create(Provider<SecureRandom> provider) {
    return new ReseedingSecureRandomFactory(provider);
  }

  @Override
  public ReseedingSecureRandom get() {
    return new ReseedingSecureRandom(this.randomProvider.get());
  }
}
