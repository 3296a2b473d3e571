/*
 * Dagger factory that gets a UserProfileRepository2 from StorageModule.provideDbStorage, giving it
 * a ContentResolver and StorageUris drawn from the two providers on every get call.
 */
package com.mirovel.mobile.sdk.android.internal;

import android.content.ContentResolver;

import com.mirovel.mobile.sdk.android.internal.storage.db.StorageUris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseStorageFactory implements Factory<UserProfileRepository2> {

    private final StorageModule module;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<StorageUris> storageProvider;

    private DatabaseStorageFactory(
            final StorageModule module,
            final Provider<ContentResolver> contentResolverProvider,
            final Provider<StorageUris> storageProvider
    ) {
        this.module = module;
        this.contentResolverProvider = contentResolverProvider;
        this.storageProvider = storageProvider;
    }

    public static DatabaseStorageFactory create(StorageModule storageModule,
                                                Provider<ContentResolver> contentResolverProvider,
                                                Provider<StorageUris> storageProvider) {
        return new DatabaseStorageFactory(storageModule, contentResolverProvider, storageProvider);
    }

    @Override
    public UserProfileRepository2 get() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a missing object fails at injection rather than at first use; nothing is
        // cached, so each get calls the module again.
        return Preconditions.checkNotNullFromProvides(module.provideDbStorage(contentResolverProvider.get(), storageProvider.get()));
    }
}
