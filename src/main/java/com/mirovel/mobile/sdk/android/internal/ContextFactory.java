/*
 * Dagger factory that exposes ClientModule.provideContext as the Context binding.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final ClientModule component;

  private ContextFactory(ClientModule component) {
    this.component = component;
  }

  public static ContextFactory create(ClientModule component) {
    return new ContextFactory(component);
  }

  public Context get() {
    // The module is called on every get; a null from the module is rejected with
    // NullPointerException rather than injected.
    return (Context) Preconditions.checkNotNullFromProvides(this.component.provideContext());
  }
}
