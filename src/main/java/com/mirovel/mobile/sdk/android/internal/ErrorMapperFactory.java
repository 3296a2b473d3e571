/*
 * Dagger factory that builds a new RetrofitErrorMapper around the parser its provider returns,
 * once per get() call. The private constructor forces use of create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorMapperFactory implements Factory {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private ErrorMapperFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static ErrorMapperFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new ErrorMapperFactory(provider);
    }

    @Override
    public final Object get() {
        ErrorBodyParser<OAuthErrorResponse> obj = this.provider.get();
        return new RetrofitErrorMapper(obj);
    }
}
