/*
 * Dagger factory that creates a fresh ClientIdBuilder on every get(), passing it the LocaleInfo
 * fetched from its single provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory5 implements Factory {

    private final Provider<LocaleInfo> provider;

    private ProviderFactory5(Provider<LocaleInfo> provider) {
        this.provider = provider;
    }

    public static ProviderFactory5 create(Provider<LocaleInfo> provider) {
        return new ProviderFactory5(provider);
    }

    public final Object get() {
        return new ClientIdBuilder((LocaleInfo) this.provider.get());
    }
}
