/*
 * Dagger factory that builds a new PinValidator on each get call, pulling a value from each of its
 * four providers at that moment. The providers are passed in the order of the PinValidator
 * constructor's parameters.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinValidatorFactory implements Factory {
    private final Provider<UserProfileFetcher> storageProvider;
    private final Provider<PinPolicyValidator> tokenProvider;
    private final Provider<ClientRepository> dispatcherProvider;
    private final Provider<TokenRefreshHelper> handlerProvider;

    /**
     * Private; instances come only from create.
     */
    private PinValidatorFactory(final Provider<UserProfileFetcher> storageProvider, final Provider<PinPolicyValidator> tokenProvider, final Provider<ClientRepository> dispatcherProvider, final Provider<TokenRefreshHelper> handlerProvider) {
        this.storageProvider = storageProvider;
        this.tokenProvider = tokenProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.handlerProvider = handlerProvider;
    }

    public static PinValidatorFactory create(final Provider<UserProfileFetcher> storageProvider, final Provider<PinPolicyValidator> tokenProvider, final Provider<ClientRepository> dispatcherProvider, final Provider<TokenRefreshHelper> handlerProvider) {
        return new PinValidatorFactory(storageProvider, tokenProvider, dispatcherProvider, handlerProvider);
    }

    @Override
    public final Object get() {
        // Each provider is read on every call, so scoping is decided by the providers, not here.
        return new PinValidator(this.storageProvider.get(), this.tokenProvider.get(), this.dispatcherProvider.get(), this.handlerProvider.get());
    }
}
