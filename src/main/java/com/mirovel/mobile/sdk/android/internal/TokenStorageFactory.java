package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh AuthenticatorsProvider on every get(), wrapping whatever CustomAuthenticatorManager the
 * provider supplies at that moment.
 */
public final class TokenStorageFactory implements Factory<AuthenticatorsProvider> {

    private final Provider<CustomAuthenticatorManager> provider;

    private TokenStorageFactory(final Provider<CustomAuthenticatorManager> provider) {
        this.provider = provider;
    }

    public AuthenticatorsProvider get() {
        return new AuthenticatorsProvider(provider.get());
    }

    public static TokenStorageFactory create(final Provider<CustomAuthenticatorManager> provider) {
        return new TokenStorageFactory(provider);
    }
}
