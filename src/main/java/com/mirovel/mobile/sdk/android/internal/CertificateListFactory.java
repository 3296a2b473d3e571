/*
 * Dagger factory that, on each get(), asks its provider for the current error body parser and
 * wraps it in a new AppRegistrationErrorMapper. Instances can only be made through the static
 * create().
 */
package com.mirovel.mobile.sdk.android.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CertificateListFactory implements Factory {

    private final Provider<ErrorBodyParser<OAuthErrorResponse>> provider;

    private CertificateListFactory(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        this.provider = provider;
    }

    public static CertificateListFactory create(Provider<ErrorBodyParser<OAuthErrorResponse>> provider) {
        return new CertificateListFactory(provider);
    }

    @Override
    public final Object get() {
        // The provider is asked again on every call.
        ErrorBodyParser<OAuthErrorResponse> obj = this.provider.get();
        return new AppRegistrationErrorMapper(obj);
    }
}
