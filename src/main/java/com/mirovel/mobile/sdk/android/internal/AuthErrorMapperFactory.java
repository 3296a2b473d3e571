/*
 * Builds MobileAuthErrorMapper instances for dependency injection: create only wraps the provider
 * of the OAuth error-body parser. Each get call asks that provider for a parser and passes it to a
 * new mapper.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthErrorMapperFactory
    implements Factory<MobileAuthErrorMapper> {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private AuthErrorMapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static AuthErrorMapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new AuthErrorMapperFactory(provider);
    }

    public final MobileAuthErrorMapper get() {
        return new MobileAuthErrorMapper(provider.get());
    }
}
