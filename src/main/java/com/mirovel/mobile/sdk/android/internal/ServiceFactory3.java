/*
 * Dagger factory that builds a new PayloadEncryptionManager from its two providers each time get()
 * is called.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory3 implements Factory {
    private final Provider<PreferenceStorage> providerOne;
    private final Provider<EmptyInjectable> providerTwo;

    /**
     * Private, so create() is the only way to build one.
     */
    private ServiceFactory3(Provider<PreferenceStorage> provider, Provider<EmptyInjectable> provider2) {
        this.providerOne = provider;
        this.providerTwo = provider2;
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, so their scoping decides whether the
        // dependencies are shared.
        return new PayloadEncryptionManager(this.providerOne.get(), this.providerTwo.get());
    }

    public static ServiceFactory3 create(Provider<PreferenceStorage> provider, Provider<EmptyInjectable> provider2) {
        return new ServiceFactory3(provider, provider2);
    }
}
