/*
 * Dagger factory that obtains a PreferenceStorage from StorageModule.provideSdkVersionName, fed
 * with the current SharedPreferencesProvider and JsonSerializer.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceFactory10 implements Factory {

    private final StorageModule module;
    private final Provider<SharedPreferencesProvider> first;
    private final Provider<JsonSerializer> second;

    private ServiceFactory10(StorageModule module, Provider<SharedPreferencesProvider> first, Provider<JsonSerializer> second) {
        this.module = module;
        this.first = first;
        this.second = second;
    }

    public static ServiceFactory10 create(StorageModule module, Provider<SharedPreferencesProvider> first, Provider<JsonSerializer> second) {
        return new ServiceFactory10(module, first, second);
    }

    @Override
    public final Object get() {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // null never reaches an injection site; each get calls the module again.
        return (PreferenceStorage) Preconditions.checkNotNullFromProvides(this.module
                .provideSdkVersionName(this.first.get(), this.second.get()));
    }
}
