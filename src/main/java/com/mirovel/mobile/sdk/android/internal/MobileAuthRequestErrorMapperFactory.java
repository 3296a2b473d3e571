/*
 * Supplies an error mapper built around a parser for OAuthErrorResponse bodies. create() only
 * stores the single provider, and the provider is not read until get().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This implements the raw Factory type, so get() returns Object and callers must cast the result
 * to reach the HttpErrorMapper2.
 */
public final class MobileAuthRequestErrorMapperFactory implements Factory
{
    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private MobileAuthRequestErrorMapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static MobileAuthRequestErrorMapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new MobileAuthRequestErrorMapperFactory(provider);
    }

    /**
     * Each get() builds a new HttpErrorMapper2 around the provider's parser; this factory keeps no
     * instance.
     */
    @Override
    public final Object get() {
        ErrorBodyParser<OAuthErrorResponse> valueParser = provider.get();
        return new HttpErrorMapper2(valueParser);
    }
}
