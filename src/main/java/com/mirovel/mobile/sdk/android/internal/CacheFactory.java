/*
 * Dagger factory that builds a TokenErrorMapper2 from the OAuth error-body parser its provider
 * supplies.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheFactory implements Factory
{
    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private CacheFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static CacheFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new CacheFactory(provider);
    }

    @Override
    public final Object get() {
        // Each get fetches the parser again and returns a new mapper; nothing is cached here.
        ErrorBodyParser<OAuthErrorResponse> valueParser = provider.get();
        return new TokenErrorMapper2(valueParser);
    }
}
