package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserProfileRepository from the key store holder and the JSON parser on each get().
 * Dagger scoping decides whether the repository is shared.
 */
public final class SessionFactory implements Factory {
    private final Provider<KeyStoreHolder> storeProvider;
    private final Provider<JsonParser> clientProvider;

    private SessionFactory(Provider<KeyStoreHolder> storeProvider, Provider<JsonParser> clientProvider) {
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
    }

    public static SessionFactory create(Provider<KeyStoreHolder> storeProvider, Provider<JsonParser> clientProvider) {
        return new SessionFactory(storeProvider, clientProvider);
    }

    @Override
    public final Object get() {
        return new UserProfileRepository(storeProvider.get(), clientProvider.get());
    }
}
