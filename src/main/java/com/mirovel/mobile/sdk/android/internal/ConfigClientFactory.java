/*
 * Dagger factory that supplies a ConfigClient by calling SingletonModule.provideCache; it needs no
 * other dependencies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigClientFactory implements Factory<ConfigClient> {

  private final SingletonModule module;

  private ConfigClientFactory(SingletonModule module) {
    this.module = module;
  }

  public static ConfigClientFactory create(SingletonModule module) {
    return new ConfigClientFactory(module);
  }

  @Override
  public ConfigClient get() {
    // checkNotNullFromProvides throws if provideCache returns null, so callers never receive a
    // null ConfigClient.
    return Preconditions.checkNotNullFromProvides(module.provideCache());
  }
}
