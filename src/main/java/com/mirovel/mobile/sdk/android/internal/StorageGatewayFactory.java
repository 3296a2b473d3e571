/*
 * Dagger factory that gets a UserDataStore2 from StorageModule.provideSettingsStorage, passing a
 * ContentResolver and StorageUris taken from the two providers on each get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageGatewayFactory implements Factory<UserDataStore2> {

    private final StorageModule module;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<StorageUris> storageProvider;

    private StorageGatewayFactory(
            final StorageModule module,
            final Provider<ContentResolver> contentResolverProvider,
            final Provider<StorageUris> storageProvider
    ) {
        this.module = module;
        this.contentResolverProvider = contentResolverProvider;
        this.storageProvider = storageProvider;
    }

    public static StorageGatewayFactory create(
            StorageModule storageModule,
            Provider<ContentResolver> contentResolverProvider,
            Provider<StorageUris> storageProvider
    ) {
        return new StorageGatewayFactory(storageModule, contentResolverProvider, storageProvider);
    }

    @Override
    public UserDataStore2 get() {
        // If the module returns null, checkNotNullFromProvides throws a NullPointerException at
        // injection time; no result is cached, so every get asks the module again.
        return Preconditions.checkNotNullFromProvides(module.provideSettingsStorage(contentResolverProvider.get(), storageProvider.get()));
    }
}
