/*
 * Dagger factory that wraps the TrustManagerSource from its provider in a new TrustManagerFactory2
 * on every get(); create is the only outside way to build it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientStoreFactory implements Factory {
    private final Provider<TrustManagerSource> provider;

    private ClientStoreFactory(final Provider<TrustManagerSource> provider) {
        this.provider = provider;
    }

    public static ClientStoreFactory create(final Provider<TrustManagerSource> provider) {
        return new ClientStoreFactory(provider);
    }

    @Override
    public final Object get() {
        TrustManagerSource trustManagerSource = provider.get();

        // The result is typed Object through the raw Factory, so callers cast it.
        return new TrustManagerFactory2(trustManagerSource);
    }

}
