package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedRequestHandlerFactory implements Factory {

    private final Provider<BooleanChecks> provider;

    private ProvidedRequestHandlerFactory(Provider<BooleanChecks> provider) {
        this.provider = provider;
    }

    public static ProvidedRequestHandlerFactory create(Provider<BooleanChecks> provider) {
        return new ProvidedRequestHandlerFactory(provider);
    }

    /**
     * Wraps the provided BooleanChecks in a new SessionRegistry on every call. No instance is
     * reused.
     */
    @Override
    public final Object get() {
        return new SessionRegistry(this.provider.get());
    }
}
