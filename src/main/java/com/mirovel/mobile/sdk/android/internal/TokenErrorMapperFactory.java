/*
 * Creates TokenErrorMapper instances for dependency injection. On each get call, the stored
 * provider is asked for an OAuth error-body parser, and a new mapper is returned around it.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TokenErrorMapperFactory
    implements Factory<TokenErrorMapper> {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private TokenErrorMapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static TokenErrorMapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new TokenErrorMapperFactory(provider);
    }

    public final TokenErrorMapper get() {
        return new TokenErrorMapper(provider.get());
    }
}
