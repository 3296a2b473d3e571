/*
 * Dagger factory that produces a PreferenceStorage by passing a SharedPreferencesProvider and a
 * JsonSerializer to StorageModule.provideClientStorage.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleProvideFactory implements Factory<PreferenceStorage> {
    private final StorageModule module;
    private final Provider<JsonSerializer> secondProvider;
    /**
     * firstProvider holds the shared-preferences provider even though it is declared after
     * secondProvider; the constructor assigns each by its parameter.
     */
    private final Provider<SharedPreferencesProvider> firstProvider;

    private ModuleProvideFactory(StorageModule module, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<JsonSerializer> gsonSerializerProvider) {
        this.module = module;
        this.firstProvider = sharedPreferencesProviderProvider;
        this.secondProvider = gsonSerializerProvider;
    }

    public static ModuleProvideFactory create(StorageModule module, Provider<SharedPreferencesProvider> sharedPreferencesProviderProvider, Provider<JsonSerializer> gsonSerializerProvider) {
        return new ModuleProvideFactory(module, sharedPreferencesProviderProvider, gsonSerializerProvider);
    }

    @Override
    public final PreferenceStorage get() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so get() never hands out null.
        return Preconditions.checkNotNullFromProvides(module.provideClientStorage(firstProvider.get(), secondProvider.get()));
    }
}
