/*
 * Supplies UserProfileRepository objects to Dagger from a PreferenceStorage provider and a
 * JsonSerializer provider. Each get() resolves both providers and builds a new repository, so
 * nothing is cached here.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory implements Factory {
    private final Provider<PreferenceStorage> storeProvider;
    private final Provider<JsonSerializer> clientProvider;

    private SessionFactory(Provider<PreferenceStorage> storeProvider, Provider<JsonSerializer> clientProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
    }

    public static SessionFactory create(Provider<PreferenceStorage> storeProvider, Provider<JsonSerializer> clientProvider) {
        return new SessionFactory(storeProvider, clientProvider);
    }

    @Override
    public final Object get() {
        // Storage is passed first and the serializer second. If storeProvider throws,
        // clientProvider is never queried.
        return new UserProfileRepository(storeProvider.get(), clientProvider.get());
    }
}
