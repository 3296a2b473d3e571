/*
 * Each get call builds a new DatabaseAuthorityProvider from the Android Context that the provider
 * returns at that moment. The factory itself can only be obtained through the static create
 * method.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory2 implements Factory {
   private final Provider<Context> contextProvider;

   private ContextFactory2(Provider<Context> contextProvider) {
      this.contextProvider = contextProvider;
   }

   public static ContextFactory2 create(Provider<Context> provider) {
      return new ContextFactory2(provider);
   }

   @Override
   public final Object get() {
      Context context = this.contextProvider.get();
      return new DatabaseAuthorityProvider(context);
   }
}
