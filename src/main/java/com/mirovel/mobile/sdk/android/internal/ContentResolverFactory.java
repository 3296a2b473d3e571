/*
 * Supplies a new DeviceIdProvider for dependency injection on each get call. Each one is built
 * around the ContentResolver that the provider returns at that moment. Instances of this factory
 * come only from create, because the constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentResolverFactory implements Factory {
   private final Provider<ContentResolver> contentResolverProvider;

   private ContentResolverFactory(Provider<ContentResolver> contentResolverProvider) {
      this.contentResolverProvider = contentResolverProvider;
   }

   public static ContentResolverFactory create(Provider<ContentResolver> provider) {
      return new ContentResolverFactory(provider);
   }

   @Override
   public final Object get() {
      ContentResolver resolver = this.contentResolverProvider.get();
      return new DeviceIdProvider(resolver);
   }
}
