package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh AuthenticatorsProvider on every get(), wrapping whatever AuthenticatorStore the
 * provider supplies at that moment.
 */
public final class TokenStorageFactory implements Factory<AuthenticatorsProvider> {

    private final Provider<AuthenticatorStore> provider;

    private TokenStorageFactory(final Provider<AuthenticatorStore> provider) {
        this.provider = provider;
    }

    public AuthenticatorsProvider get() {
        return new AuthenticatorsProvider(provider.get());
    }

    public static TokenStorageFactory create(final Provider<AuthenticatorStore> provider) {
        return new TokenStorageFactory(provider);
    }
}
