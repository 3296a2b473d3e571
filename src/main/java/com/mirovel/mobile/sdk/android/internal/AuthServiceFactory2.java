/*
 * Dagger factory that builds an ErrorHandler from a MobileAuthClient provider and four
 * error-mapper providers. create only stores the providers. Each get asks every provider for an
 * instance and passes them to a new ErrorHandler, so this factory caches nothing and any scoping
 * comes from the providers themselves.
 */
package com.mirovel.mobile.sdk.android.internal;

import com.mirovel.mobile.sdk.android.internal.retrofit.MobileAuthClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthServiceFactory2 implements Factory<ErrorHandler> {
    private final Provider<MobileAuthErrorMapper> storeProvider;
    private final Provider<RegistrationRequestErrorMapper> clientProvider;
    private final Provider<HttpErrorMapper2> tokenProvider;
    private final Provider<ClientErrorMapper> sessionProvider;
    private final Provider<MobileAuthClient> httpProvider;

    private AuthServiceFactory2(Provider<MobileAuthClient> provider, Provider<MobileAuthErrorMapper> provider2, Provider<RegistrationRequestErrorMapper> provider3, Provider<HttpErrorMapper2> provider4, Provider<ClientErrorMapper> provider5) {
        this.httpProvider = provider;
        this.storeProvider = provider2;
        this.clientProvider = provider3;
        this.tokenProvider = provider4;
        this.sessionProvider = provider5;
    }

    @Override
    public final ErrorHandler get() {
        // Arguments follow create's parameter order, which must match ErrorHandler's constructor;
        // e.g. create's third argument, the RegistrationRequestErrorMapper, is held in
        // clientProvider and passed third here.
        return new ErrorHandler(this.httpProvider.get(), this.storeProvider.get(), this.clientProvider.get(), this.tokenProvider.get(), this.sessionProvider.get());
    }

    /**
     * Static entry point; the constructor is private, so instances come only from here.
     */
    public static AuthServiceFactory2 create(Provider<MobileAuthClient> provider, Provider<MobileAuthErrorMapper> provider2, Provider<RegistrationRequestErrorMapper> provider3, Provider<HttpErrorMapper2> provider4, Provider<ClientErrorMapper> provider5) {
        AuthServiceFactory2 factory = new AuthServiceFactory2(provider, provider2, provider3, provider4, provider5);
        return factory;
    }
}
