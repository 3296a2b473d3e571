/*
 * Dagger factory that builds a new CustomAuthenticationFinisher on each get() from the
 * CustomAuthenticatorClient and HttpErrorMapper that its two providers supply.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the raw Factory type, so get() is declared to return Object.
 */
public final class CustomAuthenticatorServiceFactory implements Factory {

    private final Provider<CustomAuthenticatorClient> clientProvider;
    private final Provider<HttpErrorMapper> errorMapperProvider;

    private CustomAuthenticatorServiceFactory(Provider<CustomAuthenticatorClient> provider, Provider<HttpErrorMapper> provider2) {
        this.clientProvider = provider;
        this.errorMapperProvider = provider2;
    }

    public static CustomAuthenticatorServiceFactory create(Provider<CustomAuthenticatorClient> provider, Provider<HttpErrorMapper> provider2) {
        return new CustomAuthenticatorServiceFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        // Both providers are asked on every call; the finisher takes the client first, then the
        // error mapper.
        return new CustomAuthenticationFinisher(this.clientProvider.get(), this.errorMapperProvider.get());
    }
}
