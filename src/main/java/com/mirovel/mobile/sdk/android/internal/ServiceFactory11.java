/*
 * Dagger factory that builds a new ProfileStorageRepository on every get call, pulling one value
 * from each of its six providers at that moment; create is the only entry point because the
 * constructor is private.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory11 implements Factory<ProfileStorageRepository> {

    /**
     * The field names do not describe the provided types. The constructor parameters fix what each
     * field holds: JsonSerializer, KeyStoreWrapper2, Base64Codec, EmptyInjectable, ExpiringCache
     * and SharedPreferencesProvider, in that order.
     */
    private final Provider<JsonSerializer> store;
    private final Provider<KeyStoreWrapper2> client;
    private final Provider<Base64Codec> cache;
    private final Provider<EmptyInjectable> config;
    private final Provider<ExpiringCache> clock;
    private final Provider<SharedPreferencesProvider> logger;

    private ServiceFactory11(Provider<JsonSerializer> provider, Provider<KeyStoreWrapper2> provider2, Provider<Base64Codec> provider3, Provider<EmptyInjectable> provider4, Provider<ExpiringCache> provider5, Provider<SharedPreferencesProvider> provider6) {
        this.store = provider;
        this.client = provider2;
        this.cache = provider3;
        this.config = provider4;
        this.clock = provider5;
        this.logger = provider6;
    }

    public static ServiceFactory11 create(Provider<JsonSerializer> provider, Provider<KeyStoreWrapper2> provider2, Provider<Base64Codec> provider3, Provider<EmptyInjectable> provider4, Provider<ExpiringCache> provider5, Provider<SharedPreferencesProvider> provider6) {
        return new ServiceFactory11(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public final ProfileStorageRepository get() {
        // The arguments are passed in field declaration order, which must match the parameter
        // order of the ProfileStorageRepository constructor.
        return new ProfileStorageRepository(this.store.get(), this.client.get(), this.cache.get(), this.config.get(), this.clock.get(), this.logger.get());
    }
}
