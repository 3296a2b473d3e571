/*
 * Dagger factory that builds a new ProfileProvider around the UserSessionStore from its provider
 * on each get(). Whether the store is shared across calls depends only on how the provider is
 * scoped.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedWrapperFactory implements Factory {

    private final Provider<UserSessionStore> provider;

    private ProvidedWrapperFactory(Provider<UserSessionStore> provider) {
        this.provider = provider;
    }

    public static ProvidedWrapperFactory create(Provider<UserSessionStore> provider) {
        return new ProvidedWrapperFactory(provider);
    }

    @Override
    public final Object get() {
        UserSessionStore userSessionStore = this.provider.get();
        return new ProfileProvider(userSessionStore);
    }
}
