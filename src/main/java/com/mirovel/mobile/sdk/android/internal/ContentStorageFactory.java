/*
 * Dagger factory that builds the content storage on every get. It pulls a ContentResolver and a
 * StorageUris from their providers and passes both to StorageModule.provideContentStorage, so each
 * call yields a new store.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentStorageFactory implements Factory {

  @Override
  public final Object get() {
    // checkNotNullFromProvides throws if the module method returns null, so get never hands out
    // null. The cast matches the AuthenticatorRepository type that provideContentStorage declares.
    return (AuthenticatorRepository) Preconditions.checkNotNullFromProvides(
        this.module.provideContentStorage(this.resolverProvider.get(), this.dbProvider.get()));
  }

  /**
   * The constructor is private, so create is the only way to build this factory.
   */
  public static ContentStorageFactory create(StorageModule module, 
      Provider<ContentResolver> resolverProvider, Provider<StorageUris> dbProvider) {
    return new ContentStorageFactory(module, resolverProvider, dbProvider);
  }

  private ContentStorageFactory(StorageModule module, Provider<ContentResolver> resolverProvider, 
      Provider<StorageUris> dbProvider) {
    this.module = module;
    this.resolverProvider = resolverProvider;
    this.dbProvider = dbProvider;
  }

  private final StorageModule module;
  private final Provider<ContentResolver> resolverProvider;
  private final Provider<StorageUris> dbProvider;
}
