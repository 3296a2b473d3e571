package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory returning a new AuthenticatorProvider on every get(), built from the AuthenticatorStore
 * current at that call.
 */
public final class ProviderBoundFactory implements Factory {

    private final Provider<AuthenticatorStore> authenticatorStore;

    private ProviderBoundFactory(final Provider<AuthenticatorStore> authenticatorStore) {
        this.authenticatorStore = authenticatorStore;
    }

    @Override
    public final Object get() {
        AuthenticatorStore authenticatorStore2 = (AuthenticatorStore) this.authenticatorStore.get();
        return new AuthenticatorProvider(authenticatorStore2);
    }

    public static ProviderBoundFactory create(final Provider<AuthenticatorStore> authenticatorStore2) {
        return new ProviderBoundFactory(authenticatorStore2);
    }
}
