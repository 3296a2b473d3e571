/*
 * Dagger factory that exposes ClientModule.provideStorage as the SessionConfig binding.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentProviderFactory implements Factory<SessionConfig> {
  private final ClientModule component;

  private ComponentProviderFactory(ClientModule component) {
    this.component = component;
  }

  public static ComponentProviderFactory create(ClientModule component) {
    return new ComponentProviderFactory(component);
  }

  public SessionConfig get() {
    // The module is called again on every get, and checkNotNullFromProvides throws
    // NullPointerException on a null return instead of injecting null.
    return (SessionConfig) Preconditions.checkNotNullFromProvides(this.component.provideStorage());
  }
}
