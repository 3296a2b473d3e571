/*
 * Dagger factory that takes a LockoutChecker from its provider on each get and wraps it in a new
 * CachedProfileFlag. Repeated calls therefore give separate instances.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceFactory implements Factory {

  @Override
  public final Object get() {
    LockoutChecker lockoutChecker = this.provider.get();
    return new CachedProfileFlag(lockoutChecker);
  }

  public static ResourceFactory create(Provider<LockoutChecker> provider) {
    return new ResourceFactory(provider);
  }

  private ResourceFactory(Provider<LockoutChecker> provider) {
    this.provider = provider;
  }

  private final Provider<LockoutChecker> provider;
}
