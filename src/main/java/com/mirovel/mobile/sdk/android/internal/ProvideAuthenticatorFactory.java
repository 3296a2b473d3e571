/*
 * Dagger factory that builds a ProfileRemover2 by calling StorageModule.provideClientStore with
 * the current values from its two providers. Each get call asks both providers again and calls the
 * module again, so whether results are shared depends on the providers and the module. A null
 * result fails in Preconditions.checkNotNullFromProvides.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAuthenticatorFactory implements Factory {
    private final StorageModule module;
    private final Provider<UserProfileRepository2> deviceProvider;
    private final Provider<RefreshTokenManager> storageProvider;

    private ProvideAuthenticatorFactory(final StorageModule module, final Provider<UserProfileRepository2> deviceProvider, final Provider<RefreshTokenManager> storageProvider) {
        super();
        this.module = module;
        this.deviceProvider = deviceProvider;
        this.storageProvider = storageProvider;
    }

    public static ProvideAuthenticatorFactory create(final StorageModule storageModule, final Provider<UserProfileRepository2> provider, final Provider<RefreshTokenManager> provider2) {
        return new ProvideAuthenticatorFactory(storageModule, provider, provider2);
    }

    @Override
    public final Object get() {
        return (ProfileRemover2) Preconditions.checkNotNullFromProvides(this.module.provideClientStore(this.deviceProvider.get(), this.storageProvider.get()));
    }
}
