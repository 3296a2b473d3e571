/*
 * Dagger factory that asks CryptoModule.createSecureRandom for a SecureRandom on every get.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.security.SecureRandom;

public final class SecureRandomFactory implements Factory {

  private final CryptoModule module;

  public static SecureRandomFactory create(CryptoModule module) {
    return new SecureRandomFactory(module);
  }

  private SecureRandomFactory(CryptoModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    // checkNotNullFromProvides throws if the module returns null, so get never hands out null.
    return (SecureRandom) Preconditions.checkNotNullFromProvides(this.module.createSecureRandom());
  }
}
