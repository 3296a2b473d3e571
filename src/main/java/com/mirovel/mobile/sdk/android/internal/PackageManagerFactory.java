/*
 * Dagger factory that exposes ClientModule.providePackageManager as the PackageManager binding.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PackageManagerFactory implements Factory<PackageManager> {
  private final ClientModule component;

  private PackageManagerFactory(ClientModule component) {
    this.component = component;
  }

  public static PackageManagerFactory create(ClientModule component) {
    return new PackageManagerFactory(component);
  }

  public PackageManager get() {
    // Asks the module on each get; a null return is turned into NullPointerException by
    // checkNotNullFromProvides.
    return (PackageManager) Preconditions.checkNotNullFromProvides(this.component.providePackageManager());
  }
}
