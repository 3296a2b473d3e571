/*
 * A Dagger factory that builds a ClientErrorMapper around an OAuth error body parser taken from
 * its provider.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WrapperFactory implements Factory {
    private final Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider;

    private WrapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider2) {
        this.errorBodyParserProvider = errorBodyParserProvider2;
    }

    public static WrapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> errorBodyParserProvider2) {
        return new WrapperFactory(errorBodyParserProvider2);
    }

    /**
     * A new mapper is built on each get call, with a parser fetched from the provider each time.
     */
    @Override
    public final Object get() {
        return new ClientErrorMapper(this.errorBodyParserProvider.get());
    }
}
