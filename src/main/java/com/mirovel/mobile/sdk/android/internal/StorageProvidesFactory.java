/*
 * Dagger factory that gets a ProfileStore from StorageModule.provideDeviceStorage, supplying a
 * ContentResolver and StorageUris drawn from the two providers on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageProvidesFactory implements Factory<ProfileStore> {

    private final StorageModule module;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<StorageUris> storageProvider;

    private StorageProvidesFactory(
            final StorageModule module,
            final Provider<ContentResolver> contentResolverProvider,
            final Provider<StorageUris> storageProvider
    ) {
        this.module = module;
        this.contentResolverProvider = contentResolverProvider;
        this.storageProvider = storageProvider;
    }

    public static StorageProvidesFactory create(
            StorageModule storageModule,
            Provider<ContentResolver> contentResolverProvider,
            Provider<StorageUris> storageProvider
    ) {
        return new StorageProvidesFactory(storageModule, contentResolverProvider, storageProvider);
    }

    @Override
    public ProfileStore get() {
        // A null result from the module is turned into a NullPointerException by
        // checkNotNullFromProvides; the module is called again on every get because nothing is
        // stored.
        return Preconditions.checkNotNullFromProvides(module.provideDeviceStorage(contentResolverProvider.get(), storageProvider.get()));
    }
}
