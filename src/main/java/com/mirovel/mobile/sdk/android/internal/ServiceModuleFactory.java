/*
 * Dagger factory that produces a PreferenceStorage by passing a SharedPreferencesProvider and a
 * JsonSerializer to StorageModule.provideDbSalt.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModuleFactory implements Factory<PreferenceStorage> {
    private final StorageModule module;
    private final Provider<JsonSerializer> secondProvider;
    private final Provider<SharedPreferencesProvider> firstProvider;

    private ServiceModuleFactory(StorageModule module, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<JsonSerializer> gsonSerializerProvider) {
        this.module = module;
        this.firstProvider = sharedPreferencesProviderProvider;
        this.secondProvider = gsonSerializerProvider;
    }

    public static ServiceModuleFactory create(StorageModule module, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<JsonSerializer> gsonSerializerProvider) {
        return new ServiceModuleFactory(module, sharedPreferencesProviderProvider, gsonSerializerProvider);
    }

    @Override
    public final PreferenceStorage get() {
        // The arguments go shared-preferences first, serializer second. checkNotNullFromProvides
        // throws a NullPointerException if the module returns null, so callers never receive null.
        return Preconditions.checkNotNullFromProvides(module.provideDbSalt(firstProvider.get(), secondProvider.get()));
    }
}
