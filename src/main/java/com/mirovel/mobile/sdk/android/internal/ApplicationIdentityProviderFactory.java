/*
 * Dagger factory that wires an app id provider and an app signature source into an
 * AuthenticatorSelector. create() keeps the two providers, and get() resolves both when it is
 * called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Despite its name, it builds a new AuthenticatorSelector from the app id provider and app
 * signature source on each get().
 */
public final class ApplicationIdentityProviderFactory implements Factory<Object> {
    private final Provider<AndroidAppIdProvider> firstProvider;
    private final Provider<AppSignatureSource> secondProvider;

    /**
     * Private, so only create() builds instances.
     */
    private ApplicationIdentityProviderFactory(Provider<AndroidAppIdProvider> androidAppIdProviderProvider, Provider<AppSignatureSource> appSignatureSourceProvider) {
        this.firstProvider = androidAppIdProviderProvider;
        this.secondProvider = appSignatureSourceProvider;
    }

    public static ApplicationIdentityProviderFactory create(Provider<AndroidAppIdProvider> androidAppIdProviderProvider, Provider<AppSignatureSource> appSignatureSourceProvider) {
        return new ApplicationIdentityProviderFactory(androidAppIdProviderProvider, appSignatureSourceProvider);
    }

    /**
     * The factory is typed as Factory<Object>, so the selector leaves as Object and callers must
     * cast it.
     */
    @Override
    public final Object get() {
        // The app id provider goes first and the signature source second, as the selector's
        // constructor expects.
        return new AuthenticatorSelector(this.firstProvider.get(), this.secondProvider.get());
    }
}
