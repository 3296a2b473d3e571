/*
 * A Dagger factory that builds a new SdkErrorMapper on each get(), passing it an ErrorBodyParser
 * for OAuthErrorResponse fetched from the provider at that moment.
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<SdkErrorMapper> {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private ProviderFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public SdkErrorMapper get() {
        return new SdkErrorMapper(provider.get());
    }
}
