/*
 * Dagger factory that ties RefreshTokenManager to providers of its two dependencies. create stores
 * the providers, and each get resolves them.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory returning a new RefreshTokenManager on every get(), built from the UserKeyStore and
 * PinVerifier current at that call.
 */
public final class PinAuthenticatorFactory implements Factory {

    private final Provider<PinVerifier> pinVerifier;

    private final Provider<UserKeyStore> userKeyStore;

    /**
     * Private, so instances come only from create. The parameter order here is the reverse of the
     * field declaration order.
     */
    private PinAuthenticatorFactory(Provider<UserKeyStore> userKeyStore2, Provider<PinVerifier> pinVerifier2) {
        this.userKeyStore = userKeyStore2;
        this.pinVerifier = pinVerifier2;
    }

    @Override
    public final Object get() {
        // Each get calls both providers again. Whether the same UserKeyStore and PinVerifier
        // instances are shared therefore depends on how those providers are scoped.
        UserKeyStore userKeyStore2 = (UserKeyStore) this.userKeyStore.get();
        PinVerifier pinVerifier2 = (PinVerifier) this.pinVerifier.get();
        return new RefreshTokenManager(userKeyStore2, pinVerifier2);
    }

    /**
     * Both arguments are Providers with different type arguments, so swapping them fails to
     * compile.
     */
    public static PinAuthenticatorFactory create(Provider<UserKeyStore> userKeyStore2, Provider<PinVerifier> pinVerifier2) {
        return new PinAuthenticatorFactory(userKeyStore2, pinVerifier2);
    }
}
