/*
 * Supplies ClientRegistrationErrorMapper objects for injection, each built around the value of an
 * ErrorBodyParser<OAuthErrorResponse> provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientRegistrationErrorParserFactory
    implements Factory<ClientRegistrationErrorMapper> {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private ClientRegistrationErrorParserFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static ClientRegistrationErrorParserFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new ClientRegistrationErrorParserFactory(provider);
    }

    /**
     * Each call builds a new mapper; the parser comes from provider.get() every time, so whether
     * it is shared depends on that provider's scope.
     */
    public final ClientRegistrationErrorMapper get() {
        return new ClientRegistrationErrorMapper(provider.get());
    }
}
