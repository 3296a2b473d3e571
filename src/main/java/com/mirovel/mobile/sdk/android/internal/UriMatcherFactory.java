/*
 * Dagger factory that asks ClientModule for a UriMatcher on each get, caching nothing. It throws a
 * NullPointerException if the module returns null.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.UriMatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UriMatcherFactory implements Factory<UriMatcher> {
  private final ClientModule clientModule;

  private UriMatcherFactory(ClientModule clientModule) {
    this.clientModule = clientModule;
  }

  @Override
  public UriMatcher get() {
    return Preconditions.checkNotNullFromProvides(clientModule.provideUriMatcher());
  }

  public static UriMatcherFactory create(ClientModule clientModule) {
    return new UriMatcherFactory(clientModule);
  }
}
