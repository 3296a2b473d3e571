package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientModuleFactory implements Factory<ReadyStateInterceptor> {

    private final Provider<FlagProvider> provider;

    private ClientModuleFactory(Provider<FlagProvider> networkCheckerProvider) {
        this.provider = networkCheckerProvider;
    }

    /**
     * Each call builds a new ReadyStateInterceptor, resolving the FlagProvider from its provider
     * at that moment.
     */
    @Override
    public ReadyStateInterceptor get() {
        return new ReadyStateInterceptor(provider.get());
    }

    public static ClientModuleFactory create(Provider<FlagProvider> networkCheckerProvider) {
        return new ClientModuleFactory(networkCheckerProvider);
    }
}
