package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DependencyProviderFactory implements Factory<HeaderInterceptor> {
    private final Provider<UserAgentProvider> dependencyProvider;

    private DependencyProviderFactory(Provider<UserAgentProvider> provider) {
        this.dependencyProvider = provider;
    }

    public static DependencyProviderFactory create(Provider<UserAgentProvider> provider) {
        return new DependencyProviderFactory(provider);
    }

    @Override
    public final HeaderInterceptor get() {
        // Creates a new HeaderInterceptor on every call, each wrapping whatever the provider
        // returns at that moment.
        return new HeaderInterceptor(dependencyProvider.get());
    }
}
