/*
 * Dagger factory that ties AuthenticatorProvider to a CustomAuthenticatorManager provider. create
 * stores the provider, and get resolves it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory returning a new AuthenticatorProvider on every get(), built from the CustomAuthenticatorManager
 * current at that call.
 */
public final class ProviderBoundFactory implements Factory {

    private final Provider<CustomAuthenticatorManager> authenticatorStore;

    /**
     * Private, so instances come only from the static create method.
     */
    private ProviderBoundFactory(final Provider<CustomAuthenticatorManager> authenticatorStore) {
        this.authenticatorStore = authenticatorStore;
    }

    @Override
    public final Object get() {
        // The provider is asked again on each get. Whether successive AuthenticatorProviders share
        // one manager therefore depends on how that provider is scoped.
        CustomAuthenticatorManager authenticatorStore2 = (CustomAuthenticatorManager) this.authenticatorStore.get();
        return new AuthenticatorProvider(authenticatorStore2);
    }

    public static ProviderBoundFactory create(final Provider<CustomAuthenticatorManager> authenticatorStore2) {
        return new ProviderBoundFactory(authenticatorStore2);
    }
}
