/*
 * Dagger factory that builds a new ActiveSessionChecker on every get(), taking a
 * UserProfileRepository2, a ProfileStore and a ProfileStorageRepository from its three providers.
 * The constructor is private, so instances come only from create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlerFactory4 implements Factory {

    private final Provider<UserProfileRepository2> serviceProvider;
    private final Provider<ProfileStore> storageProvider;
    private final Provider<ProfileStorageRepository> clientProvider;

    private HandlerFactory4(
            Provider<UserProfileRepository2> serviceProvider,
            Provider<ProfileStore> storageProvider,
            Provider<ProfileStorageRepository> clientProvider) {
        this.serviceProvider = serviceProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
    }

    public static HandlerFactory4 create(
            Provider<UserProfileRepository2> serviceProvider,
            Provider<ProfileStore> storageProvider,
            Provider<ProfileStorageRepository> clientProvider) {
        return new HandlerFactory4(serviceProvider, storageProvider, clientProvider);
    }

    public final Object get() {
        // The three providers are called in the checker's constructor order on each get(). Whether
        // each one returns a shared or a fresh instance depends on how it is bound.
        return new ActiveSessionChecker(this.serviceProvider.get(), this.storageProvider.get(), this.clientProvider.get());
    }
}
