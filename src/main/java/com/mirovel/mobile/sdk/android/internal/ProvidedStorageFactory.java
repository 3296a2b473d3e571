/*
 * Dagger factory. Each get() pulls a parser from the provider and builds a new ClientErrorMapper.
 * The constructor is private, so create is the only way to obtain one.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvidedStorageFactory implements Factory {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private ProvidedStorageFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> storageImpl) {
        this.provider = storageImpl;
    }

    @Override
    public final Object get() {
        ErrorBodyParser<OAuthErrorResponse> parser = provider.get();
        return new ClientErrorMapper(parser);
    }

    public static ProvidedStorageFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> storageImpl) {
        return new ProvidedStorageFactory(storageImpl);
    }
}
