package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls the module on every get(). A null ContentResolver fails at once with NullPointerException
 * instead of being injected.
 */
public final class ContentResolverModuleFactory implements Factory<ContentResolver> {
  private final ClientModule component;

  private ContentResolverModuleFactory(ClientModule component) {
    this.component = component;
  }

  public static ContentResolverModuleFactory create(ClientModule component) {
    return new ContentResolverModuleFactory(component);
  }

  public ContentResolver get() {
    return (ContentResolver) Preconditions.checkNotNullFromProvides(this.component.provideContentResolver());
  }
}
