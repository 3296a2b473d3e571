package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

/**
 * Asks the module for a new value on every get(). Unlike ContextFactory, the result is not
 * null-checked.
 */
public final class SdkComponentFactory implements Factory<FingerprintManager> {
  private final ClientModule component;

  private SdkComponentFactory(ClientModule component) {
    this.component = component;
  }

  public static SdkComponentFactory create(ClientModule component) {
    return new SdkComponentFactory(component);
  }

  public FingerprintManager get() {
    return this.component.provideFingerprintManager();
  }
}
