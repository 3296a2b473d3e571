/*
 * Dagger factory for ClientValidationManager.PushAuthenticationRequestHandler: each get() fetches
 * a PushAuthenticationManager from its provider and wraps it in a new handler. Nothing is cached,
 * so each call yields a separate handler.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAuthHandlerFactory implements Factory<ClientValidationManager.PushAuthenticationRequestHandler> {

    private final Provider<PushAuthenticationManager> provider;

    private CustomAuthHandlerFactory(final Provider<PushAuthenticationManager> provider) {
        this.provider = provider;
    }

    public static CustomAuthHandlerFactory create(final Provider<PushAuthenticationManager> provider) {
        return new CustomAuthHandlerFactory(provider);
    }

    @Override
    public ClientValidationManager.PushAuthenticationRequestHandler get() {
        PushAuthenticationManager manager = provider.get();
        return new ClientValidationManager.PushAuthenticationRequestHandler(manager);
    }
}
