/*
 * Dagger factory that assembles a ProfileStreamProvider from five providers, reading each of them
 * on every get call. The providers are stored in the order of the ProfileStreamProvider
 * constructor's parameters and passed on in that same order, so a change to that constructor's
 * signature must be mirrored in create, the private constructor and get.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionFactory2 implements Factory {
    private final Provider<ClientSetupManager> clientProvider;
    private final Provider<UserProfileFetcher> storageProvider;
    private final Provider<AuthFlowInteractor> interactorProvider;
    private final Provider<ClientRepository> tokenProvider;
    private final Provider<UserRepository> configProvider;

    /**
     * Private; callers obtain instances through create.
     */
    private SessionFactory2(final Provider<ClientSetupManager> clientProvider, final Provider<UserProfileFetcher> storageProvider, final Provider<AuthFlowInteractor> interactorProvider, final Provider<ClientRepository> tokenProvider, final Provider<UserRepository> configProvider) {
        this.clientProvider = clientProvider;
        this.storageProvider = storageProvider;
        this.interactorProvider = interactorProvider;
        this.tokenProvider = tokenProvider;
        this.configProvider = configProvider;
    }

    /**
     * Builds the factory without reading any provider; values are requested only when get runs.
     */
    public static SessionFactory2 create(final Provider<ClientSetupManager> clientProvider, final Provider<UserProfileFetcher> storageProvider, final Provider<AuthFlowInteractor> interactorProvider, final Provider<ClientRepository> tokenProvider, final Provider<UserRepository> configProvider) {
        return new SessionFactory2(clientProvider, storageProvider, interactorProvider, tokenProvider, configProvider);
    }

    @Override
    public final Object get() {
        // A new ProfileStreamProvider is created on each call, combining whatever each provider
        // returns at that moment.
        return new ProfileStreamProvider(this.clientProvider.get(), this.storageProvider.get(), this.interactorProvider.get(), this.tokenProvider.get(), this.configProvider.get());
    }
}
