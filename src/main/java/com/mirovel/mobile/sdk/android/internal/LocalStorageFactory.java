package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() takes a parser from the provider and builds a new ErrorMapper2, so
 * this factory holds no instance.
 */
public final class LocalStorageFactory implements Factory {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private LocalStorageFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> storageImpl) {
        this.provider = storageImpl;
    }

    @Override
    public final Object get() {
        ErrorBodyParser<OAuthErrorResponse> parser = provider.get();
        return new ErrorMapper2(parser);
    }

    public static LocalStorageFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> storageImpl) {
        return new LocalStorageFactory(storageImpl);
    }
}
