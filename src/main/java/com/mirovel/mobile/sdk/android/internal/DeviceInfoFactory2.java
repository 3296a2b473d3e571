/*
 * Dependency-injection factory that builds a new AppSignaturesProvider on each get call from a
 * context, a package manager and a DeviceCapabilities value, each taken from its provider at that
 * moment. The constructor is private, so instances come only from the static create method.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoFactory2 implements Factory<AppSignaturesProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<DeviceCapabilities> handlerProvider;

  private DeviceInfoFactory2(Provider<Context> provider, Provider<PackageManager>  provider2, Provider<DeviceCapabilities> provider3) {
    this.contextProvider = provider;
    this.packageManagerProvider = provider2;
    this.handlerProvider = provider3;
  }

  public static DeviceInfoFactory2 create(final Provider<Context> provider, final Provider<PackageManager>  provider2, final Provider<DeviceCapabilities> provider3) {
    return new DeviceInfoFactory2(provider, provider2, provider3);
  }

  @Override
  public AppSignaturesProvider get() {
    // Each get call yields a distinct object, because nothing is cached here.
    return new AppSignaturesProvider(contextProvider.get(), this.packageManagerProvider.get(), this.handlerProvider.get());
  }
}
