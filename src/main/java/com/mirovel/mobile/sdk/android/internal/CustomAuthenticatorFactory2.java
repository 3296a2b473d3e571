/*
 * Dagger factory that builds a UserRegistrationService from three injected dependencies. The
 * constructor is private, so callers go through create(), which only stores the providers. No
 * dependency is resolved until get() runs.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.CustomAuthenticatorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomAuthenticatorFactory2 implements Factory<Object> {
    private final Provider<CustomAuthenticatorClient> clientProvider;
    private final Provider<BasicAuthHeaderFactory> storageProvider;
    private final Provider<HttpErrorMapper> thirdProvider;

    private CustomAuthenticatorFactory2(Provider<CustomAuthenticatorClient> customAuthenticatorClientProvider, Provider<BasicAuthHeaderFactory> basicAuthHeaderStorageProvider,
                                        Provider<HttpErrorMapper> httpErrorMapperProvider) {
        this.clientProvider = customAuthenticatorClientProvider;
        this.storageProvider = basicAuthHeaderStorageProvider;
        this.thirdProvider = httpErrorMapperProvider;
    }

    public static CustomAuthenticatorFactory2 create(Provider<CustomAuthenticatorClient> customAuthenticatorClientProvider, Provider<BasicAuthHeaderFactory> basicAuthHeaderStorageProvider,
                                                     Provider<HttpErrorMapper> httpErrorMapperProvider) {
        return new CustomAuthenticatorFactory2(customAuthenticatorClientProvider, basicAuthHeaderStorageProvider, httpErrorMapperProvider);
    }

    @Override
    public final Object get() {
        // Arguments go in constructor order: client, then BasicAuthHeaderFactory, then
        // HttpErrorMapper. Each call builds a new service and asks every provider again, so
        // whether those dependencies are shared depends on the providers' scopes.
        return new UserRegistrationService(this.clientProvider.get(), this.storageProvider.get(), this.thirdProvider.get());
    }
}
