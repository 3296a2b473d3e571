/*
 * Builds RegistrationRequestErrorMapper objects for injection. The factory holds a provider of the
 * OAuth error-body parser, and each get call fetches a parser from it and constructs a separate
 * mapper around that parser.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationErrorMapperFactory
    implements Factory<RegistrationRequestErrorMapper> {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private RegistrationErrorMapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static RegistrationErrorMapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new RegistrationErrorMapperFactory(provider);
    }

    public final RegistrationRequestErrorMapper get() {
        return new RegistrationRequestErrorMapper(provider.get());
    }
}
