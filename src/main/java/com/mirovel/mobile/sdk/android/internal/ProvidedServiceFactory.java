/*
 * Dagger factory whose get() wraps the IdentityProviderRepository from its provider in a new
 * IdentityProviderFetcher on each call. No fetcher is cached here, so reuse depends on the
 * provider's scoping.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedServiceFactory implements Factory {

    private final Provider<IdentityProviderRepository> provider;

    private ProvidedServiceFactory(Provider<IdentityProviderRepository> provider) {
        this.provider = provider;
    }

    public static ProvidedServiceFactory create(Provider<IdentityProviderRepository> provider) {
        return new ProvidedServiceFactory(provider);
    }

    @Override
    public final Object get() {
        return new IdentityProviderFetcher(this.provider.get());
    }
}
